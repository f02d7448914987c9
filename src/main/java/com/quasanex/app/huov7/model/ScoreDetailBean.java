package com.quasanex.app.huov7.model;

/** One entry of the score income/expense list. */
public class ScoreDetailBean {
    /** Time in seconds. */
    private long create_time;
    /**
     * The only numeric amount; no separate field marks income or expense.
     */
    private int score;
    private String remarkDetail;

    public long getCreate_time() {
        return create_time;
    }

    public int getScore() {
        return score;
    }

    public String getRemarkDetail() {
        return remarkDetail;
    }
}
