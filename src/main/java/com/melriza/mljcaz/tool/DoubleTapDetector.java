/*
 * Feeds a view's touch events into a GestureDetector that uses this object as its gesture
 * listener, so a detected double tap reaches onDoubleTap; the constructor keeps the caller's
 * OnDoubleTapListener.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双击检测器
 */
public class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener {
    private final long DOUBLE_CLICK_TIME_DELTA = 250; // 双击间隔（毫秒）
    private long lastClickTime = 0;
    private OnDoubleTapListener doubleTapListener;
    private GestureDetector gestureDetector;

    public interface OnDoubleTapListener {
        boolean onDoubleTap(MotionEvent event);
    }

    public DoubleTapDetector(Context context,OnDoubleTapListener doubleTapListener) {
        gestureDetector = new GestureDetector(context,this);
        this.doubleTapListener = doubleTapListener;
    }

    public boolean onTouchEvent(View view,MotionEvent event) {
        // Returns true when the detector consumed the event.
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        long clickTime = System.currentTimeMillis();
        return true;
    }
}
