package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The data of TransferGame/memTransferGamePoints: the user's remaining transfer points.
 */
public class Switch_score_bean {
    /**
     * A string as sent. Parse it before comparing with a gift price.
     */
    private String remain;

    public String getRemain() {
        return remain;
    }
}
