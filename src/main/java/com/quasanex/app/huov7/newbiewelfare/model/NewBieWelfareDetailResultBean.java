/*
 * Holds the data of the newbie welfare response. Its three lists are the element types of the
 * gift-coupon, recharge-card and exclusive-game-coupon adapters, and three flags record what was
 * already taken or bought.
 */
package com.quasanex.app.huov7.newbiewelfare.model;

import java.util.List;

/**
 * The newbie welfare page: the given coupons, the recharge-card games, the exclusive game
 * coupons, and what the user already took or bought.
 */
public class NewBieWelfareDetailResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewbieGiftBean> givenCouponInfoList;
        private boolean isTookCoupon;
        private List<NewbieRechargeCardBean> cardGameList;
        private boolean isTookGameCard;
        private boolean isBuyThreeGift;
        private List<NewbieExclusiveGameCouponBean> couponGameList;

        /**
         * Each getter returns the stored reference unchanged, so an adapter built on it shares and
         * may modify that same list.
         */
        public List<NewbieGiftBean> getGivenCouponInfoList() {
            return givenCouponInfoList;
        }

        public boolean isTookCoupon() {
            return isTookCoupon;
        }

        /**
         * Rows from this list carry the isChecked flag that NewbieRechargeCardAdapter sets when a
         * card is picked.
         */
        public List<NewbieRechargeCardBean> getCardGameList() {
            return cardGameList;
        }

        public boolean isTookGameCard() {
            return isTookGameCard;
        }

        public boolean isBuyThreeGift() {
            return isBuyThreeGift;
        }

        public List<NewbieExclusiveGameCouponBean> getCouponGameList() {
            return couponGameList;
        }
    }
}
