package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of homepage/rebateMessageList: the rebate messages scrolled on the home page. */
public class RebateMsgResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each message reuses AdImage, and the list may be null.
         */
        private List<AdImage> list;

        public List<AdImage> getList() {
            return list;
        }
    }
}
