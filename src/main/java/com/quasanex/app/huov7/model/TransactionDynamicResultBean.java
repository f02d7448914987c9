package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.shop.model.GoodsModelNew;

import java.util.List;

/** Answer of deal/account/transactionList: a batch of recent deals and the cursor for the next. */
public class TransactionDynamicResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long lastId;
        private List<GoodsModelNew> list;

        /**
         * Send it back to fetch the next batch; 0 when the key is missing.
         */
        public long getLastId() {
            return lastId;
        }

        public List<GoodsModelNew> getList() {
            return list;
        }
    }
}
