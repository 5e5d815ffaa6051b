/*
 * Reads the display height in pixels from the context's resources.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;

/**
 * Screen measures.
 */
public class WindowManagerUtils {

    /**
     * 屏幕高度 in pixels, the part apps can use.
     */
    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
