package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/modifyPrice: the goods id, the new price and what the seller receives.
 * A price from 1000 up needs an sms code (smsVerify 1, with mobile and smscode).
 */
public class ModifyPriceRequestBean extends BaseRequestBean {
    private String id;
    private String price;
    /**
     * What the seller receives. The caller works it out, and it is sent as given.
     */
    private String real_amount;
    /**
     * Stays 0 unless set, so a price of 999 sends only the constructor's fields. From 1000 up, set
     * it to 1 along with mobile and smscode.
     */
    private int smsVerify;
    private String mobile;
    private String smscode;

    public ModifyPriceRequestBean(String id, String price, String real_amount) {
        this.id = id;
        this.price = price;
        this.real_amount = real_amount;
    }

    public void setSmsVerify(int smsVerify) {
        this.smsVerify = smsVerify;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }
}
