package lanledex;

/**
 * Reported to OnStatusChangeListener when a toggle span is clicked.
 */
public enum ExpandStatus {
    STATUS_EXPAND,//Expand to make full text displayed
    STATUS_CONTRACT,//Collapse to make partial text displayed
}
