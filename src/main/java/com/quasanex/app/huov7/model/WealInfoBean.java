package com.quasanex.app.huov7.model;

/** Answer of taking the welfare: status 1 taken now (with its VIP code), 2 taken before. */
public class WealInfoBean {
    private int status;
    private String vipExchangeCode;

    public int getStatus() {
        return status;
    }

    /**
     * Read the code only when status is 1.
     */
    public String getVipExchangeCode() {
        return vipExchangeCode;
    }
}
