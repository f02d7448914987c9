package com.quasanex.app.huov7.shop.model;

import java.io.Serializable;

/**
 * The sell settings (deal/account/sellconf, deal/account/unlogin_sellconf). As a whole answer the
 * settings are in data; the decoded answers are the DataBean itself.
 */
public class SellConfBean {
    /**
     * Callers check this for null before reading any setting.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Minimum price, fee rates (percent) and minimum fees for normal users, VIPs and the current
     * user, the score percent a buyer gets back, and whether the user may sell another account.
     * Passed to the sell screens as an intent extra.
     */
    public static class DataBean implements Serializable {
        /**
         * Every value arrives as a string; the screens append "%" to rates and score percents, so
         * a rate of "5" shows as "5%".
         */
        private String sell_amount_least;
        private String sell_cost_rate;
        private String sell_cost_least;
        private String vip_sell_cost_rate;
        private String vip_sell_cost_least;
        /**
         * The current_ pair holds the rate and minimum fee that apply to this user, next to the
         * normal and VIP ones.
         */
        private String current_sell_cost_rate;
        private String current_sell_cost_least;
        private String given_score_percent;
        private String vip_given_score_percent;
        private String yearVip_given_score_percent;
        /**
         * Left null unless the answer fills it, so check it before calling isCan_sell().
         */
        private SellAccountLimitBean sell_account_limit;

        public String getSell_amount_least() {
            return sell_amount_least;
        }

        public String getSell_cost_rate() {
            return sell_cost_rate;
        }

        public String getSell_cost_least() {
            return sell_cost_least;
        }

        public String getVip_sell_cost_rate() {
            return vip_sell_cost_rate;
        }

        public String getVip_sell_cost_least() {
            return vip_sell_cost_least;
        }

        public String getCurrent_sell_cost_rate() {
            return current_sell_cost_rate;
        }

        public String getCurrent_sell_cost_least() {
            return current_sell_cost_least;
        }

        public String getGiven_score_percent() {
            return given_score_percent;
        }

        public String getVip_given_score_percent() {
            return vip_given_score_percent;
        }

        public String getYearVip_given_score_percent() {
            return yearVip_given_score_percent;
        }

        public SellAccountLimitBean getSell_account_limit() {
            return sell_account_limit;
        }
    }

    /** Whether the user's count of accounts for sale is still under the limit. */
    public static class SellAccountLimitBean implements Serializable {
        /**
         * Serializable because it travels inside DataBean as an intent extra; false unless the
         * answer sets it.
         */
        private boolean can_sell;

        public boolean isCan_sell() {
            return can_sell;
        }
    }
}
