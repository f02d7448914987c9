package com.welvivex.time;

public class BaseTimeUtil {
    private static final long SEVEN_DAYS_MS = 7L * 24 * 60 * 60 * 1000;

    /** Whether now (ms) lies within seven days after start (ms). */
    public static boolean isInSevenDays(long start, long now) {
        // The start is included and the end excluded: now == start is in, now == start + 7 days is
        // out, and now before start is out.
        return now >= start && now - start < SEVEN_DAYS_MS;
    }
}
