/*
 * Draws a white filled circle centred in the view, with a radius of half the shorter side.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melriza.mljcaz.R;

/**
 * Filled circle as large as the view allows, centred; the guide overlay uses it to mark a spot.
 */
public class CircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100 by 60 view, the centre is (50, 30) and the radius is 30, so the circle touches
        // the top and bottom edges; padding is not taken into account.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
    }
}
