package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of the retroactive sign-in request.
 */
public class RetroactiveRequestBean extends BaseRequestBean {
    /**
     * The missed day to sign, in the form the sign-in strip hands over.
     */
    private String date;

    public RetroactiveRequestBean(String date) {
        this.date = date;
    }
}
