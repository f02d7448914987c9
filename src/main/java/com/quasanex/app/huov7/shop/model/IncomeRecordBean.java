package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The data of deal/account/incomeMoneyList: one page of wallet income and the total count.
 */
public class IncomeRecordBean {
    /**
     * The total over all pages, not the size of incomeList. A count of 25 with 10 per page means
     * three pages.
     */
    private int count;
    private List<DataBean> incomeList;

    public int getCount() {
        return count;
    }

    public List<DataBean> getIncomeList() {
        return incomeList;
    }

    /** One income; create_time in seconds. */
    public static class DataBean {
        private long create_time;
        /**
         * Text as sent. Parse it before summing.
         */
        private String amount;
        private String sourceMode;

        public long getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getSourceMode() {
            return sourceMode;
        }
    }
}
