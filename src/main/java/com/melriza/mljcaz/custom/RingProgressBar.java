/*
 * Draws a gray background ring and, on top of it, a round-capped arc in the app colour whose sweep
 * is progress divided by progress_max. Both setters store the value and invalidate; onDraw does
 * all the work.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melriza.mljcaz.R;

/**
 * Ring that fills clockwise from the top as progress grows toward its maximum; used around the
 * timed red packet, whose countdown feeds it in milliseconds.
 */
public class RingProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts at 100, so progress reads as a percentage until setProgress_max replaces it.
     */
    private long progress_max = 100;
    private long progress = 0;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4dp in pixels, for example 12 px at density 3, and both paints share it.
        float width = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(width);
        ringPaint.setColor(context.getColor(R.color.gray_del_tx));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(width);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(context.getColor(R.color.main_app_color));
    }

    /**
     * A maximum of 0 or less draws an empty ring.
     */
    public void setProgress_max(long progress_max) {
        this.progress_max = progress_max;
        invalidate();
    }

    /**
     * Values are clamped to 0..max when drawn, so an overshooting timer shows a full ring.
     */
    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so that the stroke, which is centred on the path,
        // stays inside the padded bounds.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (progress_max > 0 && progress > 0) {
            // With max 5000 and progress 1250, the sweep is 360 × 1250 / 5000 = 90 degrees;
            // progress above max gives a full 360.
            float sweep = 360f * Math.min(progress, progress_max) / progress_max;
            // A start angle of -90 is twelve o'clock, and a positive sweep goes clockwise.
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
    }
}
