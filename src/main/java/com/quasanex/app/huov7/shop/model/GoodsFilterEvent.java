package com.quasanex.app.huov7.shop.model;

/**
 * The goods filter the user chose: price range and game type (empty values mean no filter).
 */
public class GoodsFilterEvent {
    /**
     * The prices are text so that "" can mark an open end. ("100", "", "") means 100 and up, in
     * any game type.
     */
    private final String minPrice;
    private final String maxPrice;
    private final String typeId;

    public GoodsFilterEvent(String minPrice, String maxPrice, String typeId) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.typeId = typeId;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getTypeId() {
        return typeId;
    }
}
