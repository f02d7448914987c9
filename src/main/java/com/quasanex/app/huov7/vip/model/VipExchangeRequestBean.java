/*
 * Adds one field, code, to BaseRequestBean; only the constructor sets it.
 */
package com.quasanex.app.huov7.vip.model;

import com.game.sdk.domain.BaseRequestBean;

/** Redeems a benefit code. */
public class VipExchangeRequestBean extends BaseRequestBean {
    private String code;

    public VipExchangeRequestBean(String code) {
        this.code = code;
    }
}
