package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to send an SMS verification code; smstype tells what the code is for. */
public class SmsSendRequestBean extends BaseRequestBean {
    /**
     * Both fields are written only through setters; one left unset stays null.
     */
    private String mobile;
    private String smstype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmstype(String smstype) {
        this.smstype = smstype;
    }
}
