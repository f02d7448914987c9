/*
 * count and list sit in the nested DataBean, so readers go through getData() first. getData() is
 * null when data was never set.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of comment/list.
 */
public class CommentListResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<CommentBean> list;

        public int getCount() {
            return count;
        }

        public List<CommentBean> getList() {
            return list;
        }
    }
}
