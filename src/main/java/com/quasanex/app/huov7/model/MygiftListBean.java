package com.quasanex.app.huov7.model;

/**
 * One gift the user has received, a row of the "my gifts" list: the game's icon and name, the
 * gift's name, its code and when it was taken (seconds). Its provider (MineGiftViewProvider)
 * reads its fields.
 */
public class MygiftListBean {
    /**
     * Read-only: with no setters, rows keep the values they were loaded with.
     */
    private String gameIcon;
    private String gameName;
    private String giftName;
    private String code;
    /**
     * Multiply by 1000 before using it with java.util.Date or Calendar.
     */
    private long createTime;

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }
}
