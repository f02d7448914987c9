package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of user/password/update: the current password and the new one. */
public class UpdatePwdRequestBean extends BaseRequestBean {
    private String oldpwd;
    private String newpwd;

    /**
     * Old password first, then the new one; both are Strings, so swapped arguments still compile.
     */
    public UpdatePwdRequestBean(String oldpwd, String newpwd) {
        this.oldpwd = oldpwd;
        this.newpwd = newpwd;
    }
}
