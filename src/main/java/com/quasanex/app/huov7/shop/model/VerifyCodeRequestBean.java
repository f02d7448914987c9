package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of sms/send: the phone number and the kind of sms code.
 */
public class VerifyCodeRequestBean extends BaseRequestBean {
    private String mobile;
    /**
     * The kind of sms code the server should send, as a string.
     */
    private String smstype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }
}
