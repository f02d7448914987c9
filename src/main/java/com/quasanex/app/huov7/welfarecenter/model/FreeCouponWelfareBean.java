package com.quasanex.app.huov7.welfarecenter.model;

import java.util.List;

/** The free-coupon card of the welfare centre: its coupons. */
public class FreeCouponWelfareBean {
    /**
     * Iterated directly by FreeCouponWelfareProvider, so it must not be null when the card is
     * bound; an empty list shows no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A coupon of the card (shown by FreeCouponWelfareProvider). */
    public static class DataBean {
        private String gameId;
        private String gameName;
        private String icon;
        /**
         * Shown after a ¥ sign exactly as given, with no formatting.
         */
        private String amount;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public String getAmount() {
            return amount;
        }
    }
}
