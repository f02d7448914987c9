package com.quasanex.app.huov7.accountCancellation.model;

import com.game.sdk.domain.BaseRequestBean;

/** Checks the sms code sent to the user's bound phone. */
public class VerifySmsCodeRequestBean extends BaseRequestBean {
    /**
     * Gson's field names become the request parameter names, so renaming a field changes what is
     * sent.
     */
    private String phone;
    private String smsCode;

    public VerifySmsCodeRequestBean(String phone, String smsCode) {
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
