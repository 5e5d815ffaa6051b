/*
 * A ViewPager2 subclass whose touch handling is gated by isLocked. Both interception and touch
 * handling return false while isLocked is true, and since nothing here clears it, user swipes
 * never reach the pager.
 */
package com.melriza.mljcaz.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.baidu.mobads.sdk.internal.widget.ViewPager2;

public class AllowTouchViewPager extends ViewPager2 {

    private boolean isLocked = true;


    private float startX;
    private float startX_m;
    private float startY;

    public AllowTouchViewPager(Context context) {
        super(context);
    }

    public AllowTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits, so the superclass never sees the event while locked.
        return !isLocked && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !isLocked && super.onTouchEvent(event);
    }
}
