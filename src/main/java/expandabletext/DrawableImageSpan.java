/*
 * Draws a drawable inline in text, centred vertically on the line's glyph box instead of resting
 * on the baseline. The same drawable is passed to ImageSpan, kept in a field and returned by
 * getDrawable, so its bounds must be set before it is drawn.
 */
package expandabletext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class DrawableImageSpan extends ImageSpan {
    public final Drawable drawable;

    public DrawableImageSpan(Drawable drawable) {
        super(drawable, 1);
        this.drawable = drawable;
    }

    @Override // android.text.style.ImageSpan, android.text.style.ReplacementSpan, android.text.style.DynamicDrawableSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Center the drawable vertically on the text line
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This is the midpoint between ascent and descent around baseline y. For example, y=100,
        // ascent=-30 and descent=10 give (10+100+100-30)/2 = 90.
        int centerY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2;
        Drawable drawable = this.drawable;
        // The drawable is shifted up by half its bottom bound. With bottom 40 and centre 90 it is
        // drawn from 70 to 110.
        int transY = centerY - (drawable.getBounds().bottom / 2);
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
