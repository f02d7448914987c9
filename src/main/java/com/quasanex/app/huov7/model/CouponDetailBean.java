package com.quasanex.app.huov7.model;

/** Answer of coupon/detail: a coupon that points buy, and the user's points. */
public class CouponDetailBean {
    /**
     * This has no default, so it is null when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String image;
        private String amount; // what the coupon is worth, as shown
        private int exchangeScore; // points it costs
        private int percent; // 0-100, how much of the stock is taken
        private long endTime; // seconds
        private String scope; // where it can be used
        private String func; // how it is used
        /**
         * Compared with exchangeScore: with 300 points against a cost of 500, the user is 200
         * short.
         */
        private int myScore;
        private String failHint; // why it cannot be exchanged now; empty when it can

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getAmount() {
            return amount;
        }

        public int getExchangeScore() {
            return exchangeScore;
        }

        public int getPercent() {
            return percent;
        }

        /**
         * This is seconds; multiply by 1000 for millisecond time APIs.
         */
        public long getEndTime() {
            return endTime;
        }

        public String getScope() {
            return scope;
        }

        public String getFunc() {
            return func;
        }

        public int getMyScore() {
            return myScore;
        }

        public String getFailHint() {
            return failHint;
        }
    }
}
