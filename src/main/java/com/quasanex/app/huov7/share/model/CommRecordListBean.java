package com.quasanex.app.huov7.share.model;

import java.util.List;

/** One page of income records with the total count; some record types come as product_list. */
public class CommRecordListBean {
    private int count;
    private List<DataBean> list;
    /**
     * Records come in list or in product_list depending on their type. The other one may be null.
     */
    private List<DataBean> product_list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public List<DataBean> getProduct_list() {
        return product_list;
    }

    /** An income record: pay_time is "date time", gm_num the platform coins earned. */
    public static class DataBean {
        private String pay_time;
        private String username;
        /**
         * Coins arrive as text, so parse them before any sum.
         */
        private String gm_num;

        public String getPay_time() {
            return pay_time;
        }

        public String getUsername() {
            return username;
        }

        public String getGm_num() {
            return gm_num;
        }
    }
}
