/*
 * The kinds of clicked text that LinkClickSpan reports to its link listener.
 */
package lanledex;

public enum ClickTargetType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
