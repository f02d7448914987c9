package com.quasanex.app.huov7.newbiewelfare.model;

/** Answer to taking a newbie welfare; cdkCode is the recharge card's code. */
public class NewbieGetResultBean {
    /**
     * Gson reads this under the key isSuccess, with the prefix.
     */
    private boolean isSuccess;
    private String cdkCode;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getCdkCode() {
        return cdkCode;
    }
}
