package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * One goods in the latest-sell, search, dynamic, related and my-sell lists. Times are in seconds;
 * status is "1".."6" (to audit, selling, off shelf, sold, audit failed, auditing).
 */
public class GoodsModelNew {
    private int id;
    private String gameName;
    private String gameIcon;
    private String server;
    private String title;
    /**
     * price and paySum are text as sent. Parse them before comparing.
     */
    private String price;
    private String paySum;
    private int givenScore;
    private List<String> image;
    /**
     * In seconds, like updateTime. Multiply by 1000 for milliseconds.
     */
    private long time;
    private long updateTime;
    /**
     * A String, so compare with equals, e.g. "2".equals(getStatus()) for a goods on sale. Using ==
     * on strings compares references.
     */
    private String status;
    private String reason;
    private boolean phoneValid;

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getServer() {
        return server;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPaySum() {
        return paySum;
    }

    public int getGivenScore() {
        return givenScore;
    }

    public List<String> getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    /** Why the audit failed. */
    public String getReason() {
        return reason;
    }

    public boolean isPhoneValid() {
        return phoneValid;
    }
}
