package com.quasanex.app.huov7.vip.model;

import com.game.sdk.domain.BaseRequestBean;

/** Converts VIP benefits of the given type. */
public class VipTransformRequestBean extends BaseRequestBean {
    /**
     * Sent as given; nothing here says which benefit each number means.
     */
    private int type;

    public VipTransformRequestBean(int type) {
        this.type = type;
    }
}
