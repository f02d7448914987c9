/*
 * Exchangeable game gift row. All of its fields are read through getters. isTook is the only field
 * with a setter, so the list can change that flag in place while the rest stay as the answer gave
 * them.
 */
package com.quasanex.app.huov7.task.model;

/**
 * A game gift to buy with score.
 */
public class ExchangeGameGiftBean {
    private int goodsId;
    private String goodsName;
    private String gameName;
    private String icon;
    private int price; // in score
    private int remain; // stock left
    private int isTook; // 1: already exchanged
    private String content;
    private String useDesc; // how to use the gift

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public int getRemain() {
        return remain;
    }

    /**
     * Returns the int flag, not a boolean, so callers compare it with 1.
     */
    public int isTook() {
        return isTook;
    }

    /**
     * The only mutator; it takes the same int coding, e.g. 1 for already exchanged.
     */
    public void setTook(int isTook) {
        this.isTook = isTook;
    }

    public String getContent() {
        return content;
    }

    public String getUseDesc() {
        return useDesc;
    }
}
