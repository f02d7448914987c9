package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of the recycle and switch records of one type (1 redeemable, 2 redeemed, 3 expired).
 */
public class RecycleRecordRequestBean extends BaseRequestBean {
    /**
     * The default 0 is none of 1, 2 or 3, so set the type before sending.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
