/*
 * Throttles repeated taps with two static timestamps, one using a 500 ms window and one using 4000
 * ms. The two checks are independent.
 */
package com.melriza.mljcaz.tool;

public class Click_Util {
    private static long lastClick = 0;
    private static long lastLong_Click = 0;

    /**
     * 与上一次点击间隔过短（500毫秒内）则认为是重复点击
     *
     * @return 不是重复点击时返回true
     */

    public static boolean fastClick() {

        // The timestamps start at 0, so the first call passes. Example: accepted at 1000, called
        // at 1400 gives 400 <= 500, so it is rejected and the timestamp stays the same.
        if (System.currentTimeMillis() - lastClick <= 500) {
            return false;
        }

        lastClick = System.currentTimeMillis();

        return true;

    }

    /**
     * 与上一次点击间隔过短（4000毫秒内）则认为是重复点击
     *
     * @return 不是重复点击时返回true
     */

    public static boolean long_Click() {

        if (System.currentTimeMillis() - lastLong_Click <= 4000) {
            return false;
        }

        lastLong_Click = System.currentTimeMillis();

        return true;

    }


}
