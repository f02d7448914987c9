/*
 * Holds the user's sign-in record as one nested DataBean with streak and total counts, VIP state,
 * retroactive-sign counts and flags, a score min and max, week and month counts, the day list and
 * the week and month award lists. Every member is read-only, and each getter hands back its field
 * as stored, so a returned list is the bean's own and a change to it shows in later reads.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of sign/access: the user's sign-in record and awards. */
public class SigninDetailResultBean {
    /**
     * Stays null when the answer has no signInfo, so callers check it before reading any DataBean
     * field.
     */
    private DataBean signInfo;

    public DataBean getSignInfo() {
        return signInfo;
    }

    public static class DataBean {
        private int serialDay;
        private int totalDay;
        /** 0 or 1 not a VIP, 2 VIP. */
        private int vipStatus;
        private int vipLevel;
        private int remain_resign_num;
        private int signScoreMin;
        private int signScoreMax;
        private boolean can_resign;
        private boolean todayIsSigned;
        private int canGainScore;
        private int signNumWeek;
        private int signNumMonth;
        private int vipResignNum;
        private int yearVipResignNum;
        /** Newest day first. */
        private List<SigninDetailBean> signList;
        private List<SignAwardBean> weekSignAward;
        private List<SignAwardBean> monthSignAward;

        public int getSerialDay() {
            return serialDay;
        }

        public int getTotalDay() {
            return totalDay;
        }

        /**
         * Both 0 and 1 mean not a VIP, so test for 2 rather than for non-zero.
         */
        public int getVipStatus() {
            return vipStatus;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public int getRemain_resign_num() {
            return remain_resign_num;
        }

        public int getSignScoreMin() {
            return signScoreMin;
        }

        public int getSignScoreMax() {
            return signScoreMax;
        }

        public boolean isCan_resign() {
            return can_resign;
        }

        public boolean isTodayIsSigned() {
            return todayIsSigned;
        }

        public int getCanGainScore() {
            return canGainScore;
        }

        public int getSignNumWeek() {
            return signNumWeek;
        }

        public int getSignNumMonth() {
            return signNumMonth;
        }

        public int getVipResignNum() {
            return vipResignNum;
        }

        public int getYearVipResignNum() {
            return yearVipResignNum;
        }

        /**
         * Returns null rather than an empty list when no list was given, as does each list getter
         * here.
         */
        public List<SigninDetailBean> getSignList() {
            return signList;
        }

        public List<SignAwardBean> getWeekSignAward() {
            return weekSignAward;
        }

        public List<SignAwardBean> getMonthSignAward() {
            return monthSignAward;
        }
    }
}
