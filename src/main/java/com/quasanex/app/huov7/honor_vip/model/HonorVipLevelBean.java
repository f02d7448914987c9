package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the honor VIP level table: the level's name, the honor value it needs and its
 * damping value.
 *
 * The table below is a placeholder for the server's real one: the names follow the pattern the
 * pages show (V1 = "青铜I", three grades per tier, 15 levels) and the numbers are plain increasing
 * values, not the real thresholds.
 */
public class HonorVipLevelBean {

    private static final String[] TIERS = {"青铜", "白银", "黄金", "铂金", "钻石"};
    private static final String[] GRADES = {"I", "II", "III"};
    /**
     * Must equal TIERS.length * GRADES.length (5 * 3 = 15). A larger count would read past the end
     * of TIERS.
     */
    private static final int LEVEL_COUNT = 15;

    private final String levelDes;
    private final int exp;
    private final int dampingValue;

    public HonorVipLevelBean(String levelDes, int exp, int dampingValue) {
        this.levelDes = levelDes;
        this.exp = exp;
        this.dampingValue = dampingValue;
    }

    public String getLevelDes() {
        return levelDes;
    }

    public int getExp() {
        return exp;
    }

    public int getDampingValue() {
        return dampingValue;
    }

    /** The name of the level at the zero-based index (0 is V1, "青铜I"); "" outside the table. */
    public static String getHonorVipLevelDes(int index) {
        // Out-of-range indexes give "" instead of throwing, so a bad level shows blank text.
        if (index < 0 || index >= LEVEL_COUNT) {
            return "";
        }
        // Index 4 gives TIERS[1] + GRADES[1] = "白银II". Index 14 gives "钻石III".
        return TIERS[index / GRADES.length] + GRADES[index % GRADES.length];
    }

    /** The 15 levels, V1 first. V1 needs 1 honor value, as the center page says. */
    public static List<HonorVipLevelBean> getList() {
        List<HonorVipLevelBean> list = new ArrayList<>();
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Index 0 needs 1. Index 3 needs 3000 with damping 30.
            int exp = i == 0 ? 1 : i * 1000;
            list.add(new HonorVipLevelBean(getHonorVipLevelDes(i), exp, i * 10));
        }
        return list;
    }
}
