package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One gift of a game that can be got for transfer points.
 */
public class SwitchGiftListBean {
    /**
     * An int here. Callers pass it on as String.valueOf(id).
     */
    private int id;
    private String name;
    private String content;
    /**
     * A string as sent. Parse it before comparing with remaining points.
     */
    private String exchangePrice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    /** The price in transfer points. */
    public String getExchangePrice() {
        return exchangePrice;
    }
}
