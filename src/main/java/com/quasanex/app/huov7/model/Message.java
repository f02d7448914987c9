package com.quasanex.app.huov7.model;

/** A system message of the user. */
public class Message {
    private String msgid;

    public String getMsgid() {
        return msgid;
    }
}
