package com.quasanex.app.huov7.honor_vip.model;

/** Answer of gloryVip/dayLottery: type 1 is a prize (its image and name), anything else none. */
public class HonorVipLotteryResultBean {
    /**
     * Only 1 means a prize. 0 and every other value mean none, and image and gameName are then not
     * read.
     */
    private int type;
    private String image;
    private String gameName;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getGameName() {
        return gameName;
    }
}
