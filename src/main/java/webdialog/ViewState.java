/*
 * Immutable pair of enabled and visible flags, fixed at construction.
 */
package webdialog;

public final class ViewState {
    public final boolean enabled;
    public final boolean visible;

    public ViewState(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
