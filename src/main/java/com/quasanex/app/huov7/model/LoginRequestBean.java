package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of user/login and of user/register/regUsername: an account name and its password. */
public class LoginRequestBean extends BaseRequestBean {
    private String username;
    private String password;

    /**
     * No getters or setters; both values are fixed at construction.
     */
    public LoginRequestBean(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
