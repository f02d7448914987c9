/*
 * count and list of the user's comments sit at the top level, with no data wrapper.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of comment/myList.
 */
public class MyCommentListResultBean {
    private int count;
    private List<MyCommentBean> list;

    public int getCount() {
        return count;
    }

    public List<MyCommentBean> getList() {
        return list;
    }
}
