/*
 * Keeps one stored media-channel event as five plain fields, each with a getter and a setter.
 * Nothing is checked or derived, so every value comes back exactly as it was set.
 */
package com.quasanex.app.huov7.model;

/** One media-channel event kept in the SDK database (MediaDataDao). */
public class MediaDataDbBean {
    /**
     * The row key is an int, so it stays 0 until it is set.
     */
    private int id;
    private int eventType;
    private String userType;
    private String payChannel;
    /**
     * The amount is kept as text and never parsed here, so its format is whatever the caller
     * stored.
     */
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
