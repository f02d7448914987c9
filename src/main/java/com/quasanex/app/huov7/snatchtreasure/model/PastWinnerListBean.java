/*
 * Answer body for a page of past winners. The winners sit in data.list, and data.lastId comes
 * beside them.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

import java.util.List;

/** One page of past winners. */
public class PastWinnerListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long lastId;
        private List<PastWinnerBean> list;

        public long getLastId() {
            return lastId;
        }

        public List<PastWinnerBean> getList() {
            return list;
        }
    }
}
