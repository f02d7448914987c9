package com.quasanex.app.huov7.luckybuy.model;

/**
 * An account the user bought. classify 3 Android, 4 iOS; createTime in seconds; gameId 0 when
 * the game is gone.
 */
public class LuckyBuyRecordBean {
    private int gameId;
    private String icon;
    private String gameName;
    private String serverName;
    private String mg_mem_id;
    /**
     * This is seconds, so multiply it by 1000 for millisecond APIs such as Date.
     */
    private long createTime;
    /**
     * Kept as a string and shown as given.
     */
    private String price;
    private int classify;

    public int getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getMg_mem_id() {
        return mg_mem_id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public int getClassify() {
        return classify;
    }
}
