package com.quasanex.app.huov7.model;

/** The answer of an operation: status 1 means it succeeded; content is an optional message. */
public class OptStatusBean {
    /**
     * Any value but 1, including the default 0, is not success.
     */
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
