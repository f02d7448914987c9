package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of news/activityNewsList: one page of activity news and the total count. */
public class NewsListBean {
    /**
     * May be null; check it before reading count or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total count; compare it with the items loaded so far to know when paging is done.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /** One news entry; its fields are read by NewsListAdapter. */
    public static class ListBean {
        private String title;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
