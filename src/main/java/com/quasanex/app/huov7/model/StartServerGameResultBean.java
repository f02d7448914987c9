package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/serverList for the server tab: one page of openings and the total count. */
public class StartServerGameResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<StartServerGame> list;

        /**
         * The total over all pages, not the size of this page's list.
         */
        public int getCount() {
            return count;
        }

        public List<StartServerGame> getList() {
            return list;
        }
    }
}
