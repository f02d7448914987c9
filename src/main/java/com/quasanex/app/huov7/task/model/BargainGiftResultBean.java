package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of score/bargainGiftList.
 */
public class BargainGiftResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<BargainGiftBean> list;

        public int getCount() {
            return count;
        }

        public List<BargainGiftBean> getList() {
            return list;
        }
    }
}
