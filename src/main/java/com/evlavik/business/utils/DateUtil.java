package com.evlavik.business.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Midnight at the start of the given day, local time. */
    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** yyyy-MM-dd, or null for no date. */
    public static String formatYMD(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
