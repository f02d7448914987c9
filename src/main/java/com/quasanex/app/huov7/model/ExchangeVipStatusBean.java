package com.quasanex.app.huov7.model;

/** The answer of a score exchange: status 2 means done; msg is shown to the user. */
public class ExchangeVipStatusBean {
    /**
     * Left at 0 when the answer lacks it, and 0 is not the done value 2.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
