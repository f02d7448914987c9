package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of email/send (email and emailtype: what the code is for), user/email/bindEmail (email
 * and code) and user/password/findByEmail (email, code and the new password).
 */
public class EmailRequestBean extends BaseRequestBean {
    /**
     * One body serves three calls, so set only the fields a call takes; the others stay null.
     */
    private String email;
    private String emailtype;
    private String code;
    /**
     * This is the new password, used only by user/password/findByEmail.
     */
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailtype(String emailtype) {
        this.emailtype = emailtype;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
