package com.quasanex.app.huov7.model;

/** A stored media report (login, register or payment) waiting to be sent. */
public class MediaDataDbBean {
    private int eventType;
    private String userType;
    private String payChannel;
    private float money;

    public int getEventType() {
        return eventType;
    }

    public String getUserType() {
        return userType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public float getMoney() {
        return money;
    }
}
