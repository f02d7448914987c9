package com.quasanex.app.huov7.model;

/** A system message of the user: title, content, send time (seconds); isRead 2 means read. */
public class Message {
    private String msgid;
    private String title;
    private String content;
    /**
     * Seconds, not milliseconds; multiply by 1000 for java.util.Date.
     */
    private long sendTime;
    private int isRead;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * The only setter, so read state alone can change after loading.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
