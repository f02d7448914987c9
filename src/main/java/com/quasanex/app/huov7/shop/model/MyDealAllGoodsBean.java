package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * Goods lists of my deals and of one game's goods.
 */
public class MyDealAllGoodsBean {

    /** The whole answer of deal/account/list. */
    public static class GoodsListBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
    }

    /**
     * One page of goods with the total count, the sell settings (minimum price, fee rate and
     * minimum fee) and the goods count per status; dataStatistics is a JSON object whose keys are
     * the status numbers, so Gson gives a map of String to Double.
     */
    public static class DataBean {
        /**
         * The total over all pages, not the size of list.
         */
        private int count;
        private List<GoodsBean> list;
        /**
         * The sell settings are text. The lists copy them into each GoodsBean.
         */
        private String sell_amount_least;
        private String sell_cost_rate;
        private String sell_cost_least;
        /**
         * Cast to Map and read the values as Number. {"2":3} gives "2" → 3.0, so use intValue()
         * for the count.
         */
        private Object dataStatistics;

        public int getCount() {
            return count;
        }

        public List<GoodsBean> getList() {
            return list;
        }

        public String getSell_amount_least() {
            return sell_amount_least;
        }

        public String getSell_cost_rate() {
            return sell_cost_rate;
        }

        public String getSell_cost_least() {
            return sell_cost_least;
        }

        public Object getDataStatistics() {
            return dataStatistics;
        }
    }
}
