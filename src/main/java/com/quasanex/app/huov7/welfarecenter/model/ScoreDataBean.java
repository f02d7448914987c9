package com.quasanex.app.huov7.welfarecenter.model;

import java.util.Objects;

/**
 * A row of the points list of the welfare centre (shown by ScoreDataBeanProvider): what earns the
 * points, and the points for a user and for a VIP. Compared by value, as part of
 * WelfareCenterAllData.
 */
public class ScoreDataBean {
    private String title;
    /**
     * score is the points for a user and vipScore for a VIP; ScoreDataBeanProvider shows one of
     * them.
     */
    private int score;
    private int vipScore;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public int getVipScore() {
        return vipScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScoreDataBean)) return false;
        ScoreDataBean that = (ScoreDataBean) o;
        // Compared by value so that list equality in WelfareCenterAllData notices a changed row.
        return score == that.score && vipScore == that.vipScore && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, score, vipScore);
    }
}
