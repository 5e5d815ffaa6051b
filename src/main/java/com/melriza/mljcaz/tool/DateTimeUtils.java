/*
 * Formats the current time with a pattern from the caller, in the default locale and time zone; a
 * bad pattern throws IllegalArgumentException.
 */
package com.melriza.mljcaz.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {


    //获取日期以及时间
    public static String getCurrentDateTime(String strPattern) {
        //该字符串格式可变,为"yyyy-MM-dd HH:mm:ss"或"yyyy/MM/dd/ HH:mm:ss"等格式.
        SimpleDateFormat formatter_date = new SimpleDateFormat(strPattern, Locale.getDefault());
        // Each call builds its own formatter, so concurrent calls share no formatter state.
        Date curDate = new Date();//获取当前时间
        String currentDateTime = formatter_date.format(curDate);//格式化得到"yyyy-MM-dd HH:mm:ss"或"yyyy/MM/dd/ HH:mm:ss"格式的字符串
        return currentDateTime;
    }
}
