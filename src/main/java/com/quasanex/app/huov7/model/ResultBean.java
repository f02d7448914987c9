package com.quasanex.app.huov7.model;

/** Answer of a submitted rebate application: the message to show. */
public class ResultBean {
    /**
     * May be null or empty; nothing here supplies a default message.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
