package com.quasanex.app.huov7.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone. Times are epoch milliseconds.
 */
public class DateUtil {
    /** The pattern of formatDate(millis). */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatDate(long millis) {
        return formatDate(millis, DEFAULT_PATTERN);
    }

    public static String formatDate(long millis, String pattern) {
        // SimpleDateFormat is not thread-safe, so each call builds its own. Locale.CHINA keeps
        // digits and names the same in every device locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The instant given by text in pattern; 0 when the text does not match. */
    public static long toMillis(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /** The instant cut down to what pattern keeps, e.g. "yyyy-MM-dd" gives the start of its day. */
    public static Date toDate(long millis, String pattern) {
        return new Date(toMillis(formatDate(millis, pattern), pattern));
    }

    /** Today moved by dayOffset days (negative for the past), in pattern. */
    public static String getDate(int dayOffset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over into months and years: the 31st plus 1 day is the 1st of the next
        // month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return formatDate(calendar.getTimeInMillis(), pattern);
    }
}
