package com.talvito.marble.util;

import com.xiaoleilu.hutool.date.DateTime;

/**
 * Stand-in for the shared library's date helpers.
 */
public class DateUtil {

    /**
     * Now, in whole seconds since the epoch.
     */
    public static int unixTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /**
     * The date as eight digits, for instance 20261217.
     */
    public static String yyyyMMdd(DateTime dateTime) {
        return dateTime.toString("yyyyMMdd");
    }
}
