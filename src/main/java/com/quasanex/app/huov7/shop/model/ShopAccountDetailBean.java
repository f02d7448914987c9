package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The whole answer of deal/account/read: the detail of one goods.
 */
public class ShopAccountDetailBean {
    /**
     * data may be null; GoodsDetailActivity checks it before showing anything.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The goods: game, small account, server, price and texts, its state (status 2 is on sale)
     * and what the viewer may do with it. Times are in seconds; second_pwd is only filled for the
     * buyer.
     */
    public static class DataBean {
        private int account_deal_id;
        private int gameid;
        private String gamename;
        private String icon;
        private int mem_id;
        private String mg_mem_id;
        private String nickname;
        private String servername;
        private String title;
        private String description;
        /**
         * A string, shown after a "¥" sign with no formatting.
         */
        private String total_price;
        private float charge;
        private String givenScore;
        /**
         * Check for null before use.
         */
        private List<String> image;
        /**
         * Values 1 to 6 index AccountDetailActivity's STATUS_NAMES; any other value shows no state
         * there.
         */
        private int status;
        private String statusText;
        /**
         * Seconds, not milliseconds: multiply by 1000 before use with java.util.Date.
         */
        private long create_time;
        private long online_time;
        private String create_days;
        private boolean hasSecondPwd;
        /**
         * Read it only when hasSecondPwd is true.
         */
        private String second_pwd;
        /**
         * An int flag, unlike the boolean flags around it.
         */
        private int is_collect;
        private boolean enableBuy;
        private boolean toPay;
        private String order_id;
        private boolean showGameDetailBtn;
        /**
         * Check for null before use.
         */
        private List<GoodsModelNew> relatedProductList;

        public int getAccount_deal_id() {
            return account_deal_id;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public int getMem_id() {
            return mem_id;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getServername() {
            return servername;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_price() {
            return total_price;
        }

        /** The total recharge of the small account. */
        public float getCharge() {
            return charge;
        }

        /** The score the buyer gets. */
        public String getGivenScore() {
            return givenScore;
        }

        public List<String> getImage() {
            return image;
        }

        public int getStatus() {
            return status;
        }

        /** The text of the buy button. */
        public String getStatusText() {
            return statusText;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getOnline_time() {
            return online_time;
        }

        public String getCreate_days() {
            return create_days;
        }

        public boolean isHasSecondPwd() {
            return hasSecondPwd;
        }

        public String getSecond_pwd() {
            return second_pwd;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public boolean isEnableBuy() {
            return enableBuy;
        }

        public boolean isToPay() {
            return toPay;
        }

        /** The unpaid order of the viewer for this goods. */
        public String getOrder_id() {
            return order_id;
        }

        public boolean isShowGameDetailBtn() {
            return showGameDetailBtn;
        }

        public List<GoodsModelNew> getRelatedProductList() {
            return relatedProductList;
        }
    }
}
