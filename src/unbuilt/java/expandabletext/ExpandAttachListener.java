/*
 * Calls ExpandableTextView.c() the first time the view is attached to a window. Flag S records
 * that the call ran, and detaching never clears S, so later reattachments skip it.
 */
package expandabletext;

import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class ExpandAttachListener implements View.OnAttachStateChangeListener {
    public final ExpandableTextView textView;

    public ExpandAttachListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        ExpandableTextView expandableTextView = this.textView;
        if (!expandableTextView.S) {
            expandableTextView.c();
        }
        // S is set after the call, so if c() throws, S stays false and the next attach tries
        // again.
        expandableTextView.S = true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
