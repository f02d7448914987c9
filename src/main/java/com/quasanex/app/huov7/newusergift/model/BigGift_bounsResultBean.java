package com.quasanex.app.huov7.newusergift.model;

/** Points won by a big-gift task and how many percent they raised the gift progress. */
public class BigGift_bounsResultBean {
    private int score;
    /**
     * Percent points on the same scale as BigGiftResultBean.percent.
     */
    private int upPercent;

    public int getScore() {
        return score;
    }

    public int getUpPercent() {
        return upPercent;
    }
}
