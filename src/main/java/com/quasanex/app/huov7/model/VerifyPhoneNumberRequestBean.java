package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to verify a phone number with the one-tap sign-in access token. */
public class VerifyPhoneNumberRequestBean extends BaseRequestBean {
    private String mobile;
    /**
     * Both start null; set mobile and accessToken together for one verification.
     */
    private String accessToken;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
