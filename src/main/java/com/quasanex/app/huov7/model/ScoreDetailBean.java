package com.quasanex.app.huov7.model;

/**
 * A row of the user's score flow.
 */
public class ScoreDetailBean {
    private int score;
    private String remarkDetail;
    private long create_time; // seconds

    public int getScore() {
        return score;
    }

    public String getRemarkDetail() {
        return remarkDetail;
    }

    public long getCreate_time() {
        return create_time;
    }
}
