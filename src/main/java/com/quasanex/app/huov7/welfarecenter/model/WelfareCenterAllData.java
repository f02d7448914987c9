package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Everything the welfare centre shows of the user: the new-user gift state, today's welfares,
 * the honour level, the points rows, the total points and whether the user is a VIP.
 * Compared by value, so that the screen redraws only when the data changed.
 */
public class WelfareCenterAllData {
    /**
     * Null when there is no new-user state, as in UnLoginData; equals and hashCode accept that.
     */
    private FreshmanGiftBean freshmanGift;
    /**
     * Compared element by element through DaliyDataBean.equals, so an unchanged day compares equal
     * even after a fresh load.
     */
    private List<DaliyDataBean> todayWelfare;
    private int gloryVipLevel;
    private ArrayList<ScoreDataBean> score;
    private int totalScore;
    private boolean isVip;

    public FreshmanGiftBean getFreshmanGift() {
        return freshmanGift;
    }

    public List<DaliyDataBean> getTodayWelfare() {
        return todayWelfare;
    }

    public void setTodayWelfare(List<DaliyDataBean> todayWelfare) {
        this.todayWelfare = todayWelfare;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public ArrayList<ScoreDataBean> getScore() {
        return score;
    }

    public void setScore(ArrayList<ScoreDataBean> score) {
        this.score = score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Every field takes part. A field left out here would keep the screen from redrawing when only
     * that field changed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WelfareCenterAllData)) return false;
        WelfareCenterAllData that = (WelfareCenterAllData) o;
        return gloryVipLevel == that.gloryVipLevel && totalScore == that.totalScore
                && isVip == that.isVip && Objects.equals(freshmanGift, that.freshmanGift)
                && Objects.equals(todayWelfare, that.todayWelfare) && Objects.equals(score, that.score);
    }

    /**
     * Uses the same fields as equals, so equal data always hashes alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(freshmanGift, todayWelfare, gloryVipLevel, score, totalScore, isVip);
    }

    /**
     * The new-user welfare state: showAccess shows its entry, startTask when the new-user tasks
     * were started, stage the big gift's stage.
     */
    public static class FreshmanGiftBean {
        private boolean showAccess;
        private boolean startTask;
        private int stage;

        public boolean isShowAccess() {
            return showAccess;
        }

        public boolean isStartTask() {
            return startTask;
        }

        public int getStage() {
            return stage;
        }

        /**
         * Compared by value because the enclosing equals compares it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FreshmanGiftBean)) return false;
            FreshmanGiftBean that = (FreshmanGiftBean) o;
            return showAccess == that.showAccess && startTask == that.startTask && stage == that.stage;
        }

        @Override
        public int hashCode() {
            return Objects.hash(showAccess, startTask, stage);
        }
    }
}
