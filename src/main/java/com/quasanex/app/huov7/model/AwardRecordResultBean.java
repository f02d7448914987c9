package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of user/award/list: the awards the user won, a page of them. */
public class AwardRecordResultBean {
    /**
     * count covers every record and list only this page. For example, 45 records at 20 a page make
     * 3 pages.
     */
    private int count; // all records
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /** One award: its name, what it is and when it was won (seconds). */
    public static class DataBean {
        private String name;
        private String content;
        private long createTime;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
