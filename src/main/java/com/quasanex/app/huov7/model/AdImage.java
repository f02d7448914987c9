package com.quasanex.app.huov7.model;

/**
 * An image of the home banner or of the scrolling rebate messages. Activities put in front of
 * the banners are marked with type "100".
 */
public class AdImage {
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
