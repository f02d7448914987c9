/*
 * Two unread counts, exposed only through getters; either count is 0 when never filled.
 */
package com.quasanex.app.huov7.model;

/** The user's unread message counts. */
public class MessageCountBean {
    private int allCount;
    private int systemMessageCount;

    public int getAllCount() {
        return allCount;
    }

    public int getSystemMessageCount() {
        return systemMessageCount;
    }
}
