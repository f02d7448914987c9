package com.quasanex.app.huov7.model;

/** Body of the mark-as-read requests. */
public class MessageReadedRequestBean {
    /**
     * Stays 0 when setType is never called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
