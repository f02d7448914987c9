package com.quasanex.app.huov7.util;

import android.os.SystemClock;

import java.util.Locale;

/** Small helpers of the screens: tap debouncing and counts for display. */
public class CommonUtil {
    private static final long FAST_CLICK_MS = 500;

    private static long lastClickTime;

    /** True when the previous call was less than half a second ago: the tap is to be ignored. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** A count for display: 9999 as is, 12345 as "1.2万", 123456789 as "1.2亿". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return oneDecimal(count / 10000.0) + "万";
        }
        return oneDecimal(count / 100000000.0) + "亿";
    }

    private static String oneDecimal(double value) {
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
