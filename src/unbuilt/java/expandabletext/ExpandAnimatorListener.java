/*
 * Animates an ExpandableTextView between states. On each animator frame it sets field s to a value
 * between r and H, then passes e(I) to setText. The animator must produce Float values, because
 * each update casts getAnimatedValue to Float.
 */
package expandabletext;

import android.animation.ValueAnimator;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableTextView textView;
    public final boolean expand;

    public ExpandAnimatorListener(ExpandableTextView expandableTextView, boolean isExpand) {
        this.textView = expandableTextView;
        this.expand = isExpand;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (this.expand) {
            ExpandableTextView expandableTextView = this.textView;
            int end = expandableTextView.H;
            int start = expandableTextView.r;
            // When expanding, s moves from r toward H. With r=3, H=10 and fraction 0.5, s = 3 +
            // (int)3.5 = 6.
            expandableTextView.s = start + ((int) ((end - start) * floatValue));
        } else if (this.textView.y) {
            ExpandableTextView expandableTextView2 = this.textView;
            int end = expandableTextView2.H;
            int start = expandableTextView2.r;
            expandableTextView2.s = start + ((int) ((end - start) * (1.0f - floatValue)));
        }
        this.textView.setText(this.textView.e(this.textView.I));
    }
}
