package com.quasanex.app.huov7.feedback.model;

/**
 * A feedback row: hasNews nonzero when there is a new message, status 2 when closed, updateTime
 * in seconds.
 */
public class FeedbackBean {
    /**
     * Text here, unlike FeedBackListBean's int id; OnFeedbackClickListener passes it on as is to
     * open the thread.
     */
    private String id;
    private int hasNews;
    private String typeText;
    private String content;
    private long updateTime;
    private int status;

    public String getId() {
        return id;
    }

    public int getHasNews() {
        return hasNews;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getContent() {
        return content;
    }

    /**
     * The value is in seconds, so multiply by 1000 for a millisecond time.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }
}
