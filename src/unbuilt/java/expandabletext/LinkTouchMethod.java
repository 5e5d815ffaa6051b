/*
 * Lets ClickableSpans in a TextView receive touches. For action codes 1 and 0, it maps the touch
 * point to a character offset. On 1 it clicks the first span at that offset, and on 0 it selects
 * that span. A hit also sets flag o on an ExpandableTextView. Touches that miss a span, and all
 * other actions, go to Touch.onTouchEvent.
 */
package expandabletext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class LinkTouchMethod extends LinkMovementMethod {
    public static LinkTouchMethod instance;

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 1 || action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Subtracting padding and adding scroll gives layout coordinates. For example, x=50
            // with left padding 10 and scrollX 5 gives 45.
            int totalPaddingLeft = x - textView.getTotalPaddingLeft();
            int totalPaddingTop = y - textView.getTotalPaddingTop();
            int scrollX = textView.getScrollX() + totalPaddingLeft;
            int scrollY = textView.getScrollY() + totalPaddingTop;
            Layout layout = textView.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            // An empty-range query returns the spans that cover that offset. When several overlap,
            // only the first one returned is used.
            ClickableSpan[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (spans.length != 0) {
                if (action == 1) {
                    spans[0].onClick(textView);
                } else if (action == 0) {
                    Selection.setSelection(spannable, spannable.getSpanStart(spans[0]), spannable.getSpanEnd(spans[0]));
                }
                if (textView instanceof ExpandableTextView) {
                    ((ExpandableTextView) textView).o = true;
                }
                // Returning true consumes the event, so the TextView's own touch handling does not
                // run after a span hit.
                return true;
            }
            // A miss clears any selection left by an earlier press. Touch still handles the event,
            // but false is returned whatever Touch does.
            Selection.removeSelection(spannable);
            Touch.onTouchEvent(textView, spannable, motionEvent);
            return false;
        }
        return Touch.onTouchEvent(textView, spannable, motionEvent);
    }
}
