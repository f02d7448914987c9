package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One transfer point record: type 1 is points got by exchanging a small account (game and
 * account nickname), any other type points spent on a gift. create_time is in seconds.
 */
public class SwitchRecordGameListBean {
    /**
     * Check type first: only type 1 fills gameName and nickname, and the other types fill the gift
     * fields.
     */
    private int type;
    private String gameName;
    private String nickname;
    private String giftTitle;
    private String giftContent;
    private String amount;
    /**
     * Seconds. Multiply by 1000 for millisecond APIs, e.g. 1600000000 s is 1600000000000 ms.
     */
    private long create_time;

    public int getType() {
        return type;
    }

    public String getGameName() {
        return gameName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreate_time() {
        return create_time;
    }
}
