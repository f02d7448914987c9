package com.quasanex.app.huov7.snatchtreasure.model;

/** Answer of the treasure detail request. */
public class TreasureDetailBean {
    /**
     * The detail sits under "data" in the answer.
     */
    private TreasureDetail data;

    public TreasureDetail getData() {
        return data;
    }
}
