package com.quasanex.app.huov7.snatchtreasure.model;

import com.game.sdk.domain.BaseRequestBean;

/** Asks for the user's order (or prize) in a period of a treasure product. */
public class BuySuccessRequestBean extends BaseRequestBean {
    /**
     * No getters: the field names are the keys sent once serialized, so renaming one changes the
     * request.
     */
    private long productId;
    private long periodId;

    public BuySuccessRequestBean(long productId, long periodId) {
        this.productId = productId;
        this.periodId = periodId;
    }
}
