/*
 * A page of replies under data, with its count. CommentBean's replyList holds the same ReplyBean
 * type for a comment's inline replies.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of reply/list.
 */
public class ReplyListResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ReplyBean> list;

        public int getCount() {
            return count;
        }

        public List<ReplyBean> getList() {
            return list;
        }
    }
}
