package com.quasanex.app.huov7.weekWelfare.model;

/**
 * The weekly welfare: today's day of the week (1 Monday) and, per welfare day, what was taken
 * (status 1 taken).
 */
public class WeekDataBean {
    /**
     * Day of the week, 1 for Monday; 0 until set, as in the data of LocalWeekBean.
     */
    private int today;
    /**
     * LocalWeekBean always fills this and all three sections; data from elsewhere may leave any of
     * them null.
     */
    private InfoBean info;

    public int getToday() {
        return today;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private VipBean vip;
        private MonthlyCardBean monthlyCard;
        private GloryVipBean gloryVip;

        public VipBean getVip() {
            return vip;
        }

        public void setVip(VipBean vip) {
            this.vip = vip;
        }

        public MonthlyCardBean getMonthlyCard() {
            return monthlyCard;
        }

        public void setMonthlyCard(MonthlyCardBean monthlyCard) {
            this.monthlyCard = monthlyCard;
        }

        public GloryVipBean getGloryVip() {
            return gloryVip;
        }

        public void setGloryVip(GloryVipBean gloryVip) {
            this.gloryVip = gloryVip;
        }
    }

    /** Monday: the VIP trial card. */
    public static class VipBean {
        /**
         * 1 once taken; 0 until set, so a fresh bean reads as not taken.
         */
        private int vipStatus;

        public int getVipStatus() {
            return vipStatus;
        }
    }

    /** Wednesday: the money-saving card trial and the extra platform coins. */
    public static class MonthlyCardBean {
        /**
         * Both statuses follow the same rule: 1 once taken, 0 until set.
         */
        private int monthlyCardStatus;
        private int ptbStatus;

        public int getMonthlyCardStatus() {
            return monthlyCardStatus;
        }

        public int getPtbStatus() {
            return ptbStatus;
        }
    }

    /** Friday: the honour-member coupon. */
    public static class GloryVipBean {
        private int couponStatus;

        public int getCouponStatus() {
            return couponStatus;
        }
    }
}
