/*
 * Refreshes its owner through WindowFocusOwner.refresh on every window focus change, whether focus
 * was gained or lost.
 */
package app.device;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final WindowFocusOwner host;

    public WindowFocusListener(WindowFocusOwner host) {
        this.host = host;
    }

    @Override
    public final void onWindowFocusChanged(boolean b) {
        WindowFocusOwner.refresh(host);
    }
}
