package com.quasanex.app.huov7.video.model;

import java.util.List;

/** One page of recommended videos and the cursor for the next one. */
public class RecommendVideoResultBean {
    /**
     * null until set; check it before reading lastId or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 when never set, like any long field.
         */
        private long lastId;
        private List<GameVideoBean> list;

        public long getLastId() {
            return lastId;
        }

        public List<GameVideoBean> getList() {
            return list;
        }
    }
}
