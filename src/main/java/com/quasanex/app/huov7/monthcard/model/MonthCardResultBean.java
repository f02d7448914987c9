package com.quasanex.app.huov7.monthcard.model;

import java.util.List;

/**
 * The cards on sale. count is the number of buyers (or, for an owner, the extra coins); receive
 * 1 when today's coins were taken.
 */
public class MonthCardResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Sent as text; buyer count for a non-owner, extra coins for an owner.
         */
        private String count;
        private int receive;
        private List<CardBean> list;

        public String getCount() {
            return count;
        }

        /**
         * Despite the is- name this returns an int: 1 means today's coins were taken.
         */
        public int isReceive() {
            return receive;
        }

        public List<CardBean> getList() {
            return list;
        }
    }

    /** A card on sale: type 1 week card, 2 month card. */
    public static class CardBean {
        /**
         * 1 week card, 2 month card, the same codes as MonthCardBuyRecordBean.cardtype.
         */
        private int type;
        private String carname;
        private int totalCurrency;
        private int returnPtbAmount;
        private int dayCollection;
        private String price;

        public int getType() {
            return type;
        }

        public String getCarname() {
            return carname;
        }

        public int getTotalCurrency() {
            return totalCurrency;
        }

        public int getReturnPtbAmount() {
            return returnPtbAmount;
        }

        public int getDayCollection() {
            return dayCollection;
        }

        public String getPrice() {
            return price;
        }
    }
}
