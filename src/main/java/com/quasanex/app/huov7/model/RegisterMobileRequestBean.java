package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request to register with a phone number and password. app_id, client_id and user_token are set
 * only when the login comes from the game SDK.
 */
public class RegisterMobileRequestBean extends BaseRequestBean {
    /**
     * Stored as given; no format or length check happens here.
     */
    private String mobile;
    private String password;
    /**
     * The three SDK fields stay null unless the login came from the game SDK.
     */
    private String app_id;
    private String client_id;
    private String user_token;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
