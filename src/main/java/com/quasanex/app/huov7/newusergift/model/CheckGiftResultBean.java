package com.quasanex.app.huov7.newusergift.model;

/** A gift granted to a new user; type is score, vip, ptb, coupon or other. */
public class CheckGiftResultBean {
    private String remark;
    /**
     * Compared as text against score, vip, ptb, coupon or other.
     */
    private String type;

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
