/*
 * A repeating linear ValueAnimator moves fraction from 0 to 1 once per cycle and invalidates on
 * each tick. onDraw turns fraction into three concentric circles at evenly spaced phases, each
 * growing outward and fading. A non-null animator is what marks the ripple as running; stopRipple
 * and detaching from the window clear it.
 */
package com.melriza.mljcaz.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.melriza.mljcaz.R;

/**
 * Ripple behind a button: while running, circles grow from the centre to the edge and fade, one
 * after another; stopped, it draws nothing.
 */
public class WaveView extends View {

    /**
     * 同时显示的波纹个数
     */
    private static final int RIPPLE_COUNT = 3;
    /**
     * Milliseconds per cycle, which is the time one ripple takes to grow from the centre to the
     * edge.
     */
    private static final long RIPPLE_DURATION = 1800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * 0..1 through one ripple cycle.
     */
    private float fraction;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(R.color.main_app_color));
    }

    public void startRipple() {
        // A second start while running is ignored, so repeated calls do not stack animators.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        // With no animator, onDraw returns early, so this redraw erases the last ripples.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A dialog closed without stopRipple must not leave the animator running.
        stopRipple();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ripple trails the previous one by a third of a cycle.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            // Alpha falls from 153 (0.6 × 255) at the centre to 0 at the edge, so each ring fades
            // out as it reaches maxRadius.
            paint.setAlpha((int) (255 * (1f - f) * 0.6f));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }
}
