package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;

/**
 * The points card of the welfare centre: the user's total points, whether the user is a VIP, and
 * the rows of the points list.
 */
public class ScoreWelfareBean {
    /**
     * The total points; 0 until set.
     */
    private int totalScore;
    private boolean isVip;
    /**
     * Rows of the points list, in display order.
     */
    private ArrayList<ScoreDataBean> scoreDataBeans;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public ArrayList<ScoreDataBean> getScoreDataBeans() {
        return scoreDataBeans;
    }

    public void setScoreDataBeans(ArrayList<ScoreDataBean> scoreDataBeans) {
        this.scoreDataBeans = scoreDataBeans;
    }
}
