/*
 * RecyclerView whose dispatchTouchEvent always returns false, so no touch reaches it or its items,
 * and gestures are left to the views underneath.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for the withdrawal ticker: it only moves by the screen's own timed scrolling and
 * takes no touches, so a finger can neither stop nor drag it and taps pass to the views behind.
 */
public class TX_RecycleView extends RecyclerView {

    public TX_RecycleView(Context context) {
        super(context);
    }

    public TX_RecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false for the down event tells the parent this view takes no part in the
        // gesture, so the rest of that gesture is not sent here.
        return false;
    }
}
