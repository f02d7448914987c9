package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The games the user played, to pick the game of a small account for sale.
 */
public class MyGameBean {

    /** The data of the game list answer. */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One game with the user's total recharge in it. */
        public static class ListBean {
            /**
             * An int id, while SelectGameEvent takes the game id as a String.
             */
            private int id;
            private String gamename;
            private String icon;
            /**
             * The total recharge is text as sent. Parse it before comparing or summing.
             */
            private String real_amount_sum;

            public int getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public String getReal_amount_sum() {
                return real_amount_sum;
            }
        }
    }
}
