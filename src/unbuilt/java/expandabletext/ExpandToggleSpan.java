/*
 * Clickable span for the expand and collapse control of an ExpandableTextView. Type 0 is the
 * expand control and any other type is the collapse control. A click calls a(null) and notifies
 * status listener x. Drawing colours the span with J or N_3 and removes the underline.
 */
package expandabletext;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import lanledex.ExpandStatus;

public final class ExpandToggleSpan extends ClickableSpan {
    public final int type;
    public final ExpandableTextView textView;

    public ExpandToggleSpan(ExpandableTextView expandableTextView, int i) {
        this.type = i;
        this.textView = expandableTextView;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // When expanding, a(null) runs only if w is set, yet the STATUS_EXPAND notice is
                // sent either way.
                if (this.textView.w) {
                    this.textView.a(null);
                }
                OnStatusChangeListener onStatusChangeListener = this.textView.x;
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onStatusChanged(ExpandStatus.STATUS_EXPAND);
                }
                break;
            default:
                String str = ExpandableTextView.U;
                // Collapsing always calls a(null) before it notifies STATUS_CONTRACT.
                this.textView.a(null);
                OnStatusChangeListener onStatusChangeListener2 = this.textView.x;
                if (onStatusChangeListener2 != null) {
                    onStatusChangeListener2.onStatusChanged(ExpandStatus.STATUS_CONTRACT);
                }
                break;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // super runs first, so the colour and underline set after it replace the link
                // styling it applies.
                super.updateDrawState(textPaint);
                textPaint.setColor(this.textView.J);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(this.textView.N_3);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
