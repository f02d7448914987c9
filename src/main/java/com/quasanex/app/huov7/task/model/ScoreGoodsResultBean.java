/*
 * Score mall goods answer, where data wraps a count and one page of goods rows, the same shape
 * ExchangeListFragment parses with its Answer and Page classes.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of score/goodsList.
 */
public class ScoreGoodsResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ScoreGoodsBean> list;

        public int getCount() {
            return count;
        }

        public List<ScoreGoodsBean> getList() {
            return list;
        }
    }
}
