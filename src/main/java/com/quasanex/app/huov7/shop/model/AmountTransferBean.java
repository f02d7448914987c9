package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/transferPtb: the amount of the account balance to transfer.
 */
public class AmountTransferBean extends BaseRequestBean {
    /**
     * A float keeps about seven significant digits: 12345.67 fits, 123456.78 does not.
     */
    private float amount;

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
