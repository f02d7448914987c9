package com.quasanex.app.huov7.task.model;

/**
 * Goods of the score mall.
 */
public class ScoreGoodsBean {
    private int id;
    private int price; // in score
    /**
     * Shown as coins received, while price is score spent; neither value is converted into the
     * other.
     */
    private int ptbPrice; // platform coins it gives

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getPtbPrice() {
        return ptbPrice;
    }
}
