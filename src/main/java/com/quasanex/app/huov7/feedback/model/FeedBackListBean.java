package com.quasanex.app.huov7.feedback.model;

/**
 * One entry of the user's feedback list. category 1 is a game issue, else an app issue;
 * userNewMessage 1 when a reply is unread; status 2 when closed; createTime in seconds.
 */
public class FeedBackListBean {
    private int id;
    private int category;
    private String content;
    private int userNewMessage;
    private long createTime;
    private int status;

    public int getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the int flag despite the is- prefix, so compare with 1.
     */
    public int isUserNewMessage() {
        return userNewMessage;
    }

    /**
     * The value is in seconds: multiply by 1000 for milliseconds, e.g. 1700000000 becomes
     * 1700000000000.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
