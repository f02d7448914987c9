package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The data of TransferGame/GiftDetail: what the gift holds, how to use it and its price in
 * transfer points.
 */
public class SwitchGiftResultBean {
    private String content;
    private String use_desc;
    /**
     * The price in points as a string. It is named exchange_price, unlike exchangePrice in
     * SwitchGiftListBean.
     */
    private String exchange_price;

    public String getContent() {
        return content;
    }

    public String getUse_desc() {
        return use_desc;
    }

    public String getExchange_price() {
        return exchange_price;
    }
}
