/*
 * Tells whether the device clock's current hour falls within the working hours.
 */
package com.melriza.mljcaz.tool;

import java.util.Calendar;

/**
 * Customer service working hours.
 */
public class TimeChecker {

    /**
     * 客服工作时间 9:00 - 18:00
     */
    private static final int START_HOUR = 9;
    private static final int END_HOUR = 18;

    /**
     * True from 9:00 up to (not including) 18:00 device time.
     */
    public static boolean isCurrentTimeWithinRange() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Only the hour is compared: at 17:59 the hour is 17, which is inside, and at 18:00 it is
        // 18, which is outside.
        return hour >= START_HOUR && hour < END_HOUR;
    }
}
