package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/** Charge orders for a rebate, or rebate applications, with their total count. */
public class GameRebateOrderListResualtBean {
    /**
     * count is the total over all pages and can be larger than list.size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An order or application: amounts in yuan, create_time in seconds; status 1 pending,
     * 2 approved, 3 failed, 4 done. checked marks the orders picked in the list.
     */
    public static class ListBean {
        /**
         * Not part of the response. It starts false and is set as orders are picked in the list.
         */
        public boolean checked;
        private int id;
        private String icon;
        private String gamename;
        private String payname;
        /**
         * Amounts are floats, so values like 0.1 are not exact. Format them before showing.
         */
        private float real_amount;
        private float amount;
        private long create_time;
        /**
         * status is text, so compare it with "1" to "4" as strings, not as numbers.
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPayname() {
            return payname;
        }

        public float getReal_amount() {
            return real_amount;
        }

        public float getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
