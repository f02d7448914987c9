package com.quasanex.app.huov7.model;

/** The share of the ratings of one star level (1 to 5) of a game. */
public class CommentScoreDetailBean {
    private int score;
    /**
     * This is the share of ratings at this score; the five levels together make the whole.
     */
    private float percent;

    public CommentScoreDetailBean(int score, float percent) {
        this.score = score;
        this.percent = percent;
    }

    public int getScore() {
        return score;
    }

    public float getPercent() {
        return percent;
    }
}
