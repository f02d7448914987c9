package com.quasanex.app.huov7.coupon.model;

/** A small account; took is 1 when it already took the coupon. */
public class ConponAccountBean {
    private String nickname;
    private int smallAccountId;
    private int took;

    public String getNickname() {
        return nickname;
    }

    public int getSmallAccountId() {
        return smallAccountId;
    }

    /**
     * Despite the boolean-style name this returns the raw int, so compare it with 1.
     */
    public int isTook() {
        return took;
    }
}
