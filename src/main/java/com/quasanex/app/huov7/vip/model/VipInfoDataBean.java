package com.quasanex.app.huov7.vip.model;

/** Answer of the VIP info request. */
public class VipInfoDataBean {
    /**
     * The whole VIP centre; every screen field is read through getData().
     */
    private VipInfoBean data;

    public VipInfoBean getData() {
        return data;
    }
}
