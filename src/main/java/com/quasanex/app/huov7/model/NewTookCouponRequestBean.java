/*
 * Write-only request body: the caller sets three coupon fields, which are sent along with whatever
 * BaseRequestBean carries.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to take a game coupon for one small account. */
public class NewTookCouponRequestBean extends BaseRequestBean {
    /**
     * All three fields are text and have no getters in this class.
     */
    private String mgMemId;
    private String couponBatchCode;
    private String couponId;

    public void setMgMemId(String mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
