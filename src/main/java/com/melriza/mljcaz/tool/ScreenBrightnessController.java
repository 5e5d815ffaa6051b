package com.melriza.mljcaz.tool;

import android.content.Context;
import android.os.PowerManager;

public class ScreenBrightnessController {
    public static PowerManager.WakeLock mWakeLock;

    /**
     * Each call releases any wake lock still held before making a new one, so at most one lock
     * is held and it can be released through turnScreenOff.
     */
    public static void keepScreenOn(Context context) {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyTag");
        mWakeLock.acquire();
    }

    public static void turnScreenOff(Context context) {
        // Releasing a lock that is not held throws, hence the isHeld check.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
