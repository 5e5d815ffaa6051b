/*
 * A SeekBar that draws its progress as a circle and sets progress from the angle of a touch around
 * the view's centre. onDraw paints a light grey ring and a blue arc, on top of the standard
 * SeekBar drawing. The arc runs clockwise from the top over progress / max of a full turn.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CircleSeekBar extends SeekBar {
    // Paint object for drawing the circle
    private Paint paint;

    // The rectangle for the circle
    private RectF rect;

    public CircleSeekBar(Context context) {
        super(context);
        init();
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate the size of the circle
        int size = Math.min(getWidth(), getHeight());
        int halfSize = size / 2;

        // Calculate the rectangle for the circle
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        rect.set(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize);

        // Draw the background circle
        paint.setColor(Color.LTGRAY);
        paint.setStyle(Paint.Style.STROKE);
        // The same paint is used for both strokes, so color and style are set again before each
        // one.
        paint.setStrokeWidth(10);
        canvas.drawCircle(centerX, centerY, halfSize, paint);

        // Draw the progress circle
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        float sweepAngle = (float) getProgress() / getMax() * 360f;
        canvas.drawArc(rect, -90, sweepAngle, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Calculate the progress
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // atan2(dx, -dy) measures clockwise from the top. A touch straight right gives 90,
                // and straight left gives -90, wrapped to 270. With max 100, these give progress
                // 25 and 75.
                double angle = Math.toDegrees(Math.atan2(dx, -dy));
                if (angle < 0) {
                    angle += 360;
                }
                // The angle stays below 360 after wrapping, so truncation keeps progress below
                // max.
                int progress = (int) (getMax() * angle / 360f);

                // Set the progress and redraw the SeekBar
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
        }
        // Every event is consumed while enabled, including action types not handled above.
        return true;
    }
}
