/*
 * Nests the answer in three levels: data holds the offer flag, a count and WelfareInfoBean, which
 * holds the pack's title, text, price, coupon day count and its list of AmountBean coupons. Fields
 * are read through getters only, and any level may be null when absent, so callers walk it from
 * data downward, checking each step.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of homepage/welfare/showSanyuanGift: the three-yuan gift pack and whether it is offered. */
public class Special_gift_detial_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** false when the pack can not be bought by this user. */
        private boolean show;
        private int tookNum;
        private WelfareInfoBean welfareInfo;

        public boolean isShow() {
            return show;
        }

        public int getTookNum() {
            return tookNum;
        }

        public WelfareInfoBean getWelfareInfo() {
            return welfareInfo;
        }
    }

    public static class WelfareInfoBean {
        private String title;
        private String describe;
        private String price;
        /**
         * A whole number of days, unlike price and the coupon amounts, which are strings.
         */
        private int coupontDay;
        private List<AmountBean> amount;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getPrice() {
            return price;
        }

        public int getCoupontDay() {
            return coupontDay;
        }

        public List<AmountBean> getAmount() {
            return amount;
        }
    }

    /** One coupon of the pack. */
    public static class AmountBean {
        private String amount;
        private String content;

        public String getAmount() {
            return amount;
        }

        public String getContent() {
            return content;
        }
    }
}
