package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * The answer of game/guesslike. Its nested beans are the fine games row of the home list and a
 * page of the rebate game list.
 */
public class GameBeanList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The fine games row of the home list. */
    public static class RemdDataBean {
        private int count;
        private List<GameBean> list;

        public void setCount(int count) {
            this.count = count;
        }

        public List<GameBean> getList() {
            return list;
        }

        public void setList(List<GameBean> list) {
            this.list = list;
        }
    }

    /** A page of games with the total count. */
    public static class DataBean {
        /**
         * count is the total over all pages, not the size of this page's list.
         */
        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public List<GameBean> getList() {
            return list;
        }
    }
}
