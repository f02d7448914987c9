package com.quasanex.app.huov7.task.model;

/**
 * Answer of amount/userAmountInfo: the user's score.
 */
public class MyScoreBean {
    /**
     * The task hall shows 0 when the answer has no data.
     */
    private int score_remain;

    public int getScore_remain() {
        return score_remain;
    }
}
