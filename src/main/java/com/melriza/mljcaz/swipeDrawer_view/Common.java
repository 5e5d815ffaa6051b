/*
 * Starts an endless spin on a view, used for a drawer header while it is busy.
 */
package com.melriza.mljcaz.swipeDrawer_view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Small helpers for the drawer headers.
 */
public class Common {

    /**
     * Spins the view about its centre, one turn every duration ms, until clearAnimation().
     */
    public static void animRotate(View view, int duration) {
        // The pivots at 0.5 of the view's own width and height put the axis at its centre. Turning
        // 0 to 360 degrees with a linear interpolator and INFINITE repeats gives an even spin with
        // no pause between turns.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
