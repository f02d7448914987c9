package com.quasanex.app.huov7.feedback.model;

import java.util.ArrayList;

/**
 * One message of a feedback thread: the opening entry (isTitle, set by the screen), a user reply
 * (memId > 0) or a service reply. type is the feedback type (see FeedbackType), createTime in
 * seconds, status 2 when the feedback is closed.
 */
public class FeedbackDetailItemBean {
    private boolean isTitle;
    /**
     * Used as types[type - 1] of FeedbackType, so only 1 to 17 name a type; 0 would index -1.
     */
    private int type;
    private String content;
    /**
     * May be null when a message has no images; FeedbackImgAdapter takes the list as given.
     */
    private ArrayList<String> images;
    private long memId;
    private long createTime;
    private int status;

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Named setTitle, to match the isTitle() getter, but it sets the isTitle field.
     */
    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public long getMemId() {
        return memId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
