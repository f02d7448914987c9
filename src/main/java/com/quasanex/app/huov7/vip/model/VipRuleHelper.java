package com.quasanex.app.huov7.vip.model;

/** Rules of the VIP levels (1 to 10). */
public class VipRuleHelper {
    /** Points bonus per VIP level, in percent: it grows with the level up to 300 at level 10. */
    private static final int RATE_PER_LEVEL = 30;
    private static final int MAX_LEVEL = 10;

    /** The points bonus of a VIP level as shown to the user, e.g. "90%" for level 3. */
    public static String getVipAdditionRate(int level) {
        // Levels out of range are clamped: 0 or less gives "0%", and 12 gives "300%".
        int clamped = Math.max(0, Math.min(level, MAX_LEVEL));
        return clamped * RATE_PER_LEVEL + "%";
    }
}
