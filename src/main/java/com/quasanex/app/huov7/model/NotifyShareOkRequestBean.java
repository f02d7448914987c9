package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request of share/notify: tells the server that a share was done. */
public class NotifyShareOkRequestBean extends BaseRequestBean {
    /**
     * Null until setShareid is called; nothing checks it here.
     */
    private String shareid;

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }
}
