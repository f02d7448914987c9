package com.quasanex.app.huov7.task.model;

import java.io.Serializable;

/**
 * A gift the user exchanged; passed whole to the gift detail screen.
 */
public class MineExchangeGiftBean implements Serializable {
    /**
     * Serializable so the whole bean can travel to the detail screen; every field must stay
     * serializable.
     */
    private String gameIcon;
    private String gameName;
    private String giftName;
    private String code; // the gift code
    /**
     * In seconds; multiply by 1000 before handing it to Date or a millisecond formatter.
     */
    private long createTime; // seconds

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
