package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to change the user's nickname (the key is spelled nicename). */
public class UpdateNickNameRequest extends BaseRequestBean {
    /**
     * Renaming this field to nickname would change the key the server receives.
     */
    private String nicename;

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }
}
