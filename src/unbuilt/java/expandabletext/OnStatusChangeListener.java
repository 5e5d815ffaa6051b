/*
 * Callback told which ExpandStatus an ExpandToggleSpan click produced.
 */
package expandabletext;

import lanledex.ExpandStatus;

public interface OnStatusChangeListener {
    void onStatusChanged(ExpandStatus expandState);
}
