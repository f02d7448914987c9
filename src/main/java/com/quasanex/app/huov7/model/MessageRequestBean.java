/*
 * Pairs a count with one page of messages; the list is null when never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of user/msg/list. */
public class MessageRequestBean {
    private int count;
    private List<Message> list;

    public int getCount() {
        return count;
    }

    public List<Message> getList() {
        return list;
    }
}
