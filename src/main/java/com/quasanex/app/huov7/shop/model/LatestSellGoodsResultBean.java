package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The whole answer of deal/account/sellList: one page of goods for sale.
 */
public class LatestSellGoodsResultBean {
    /**
     * Null when the answer holds no data, so check before iterating.
     */
    private List<GoodsModelNew> data;

    public List<GoodsModelNew> getData() {
        return data;
    }
}
