package com.selriro.xuanshang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtil {

    /**
     * The full local date and time of a millisecond timestamp, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentAllTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
