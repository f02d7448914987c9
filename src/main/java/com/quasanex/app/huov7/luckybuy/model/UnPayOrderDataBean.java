package com.quasanex.app.huov7.luckybuy.model;

/** Whether the user has an unpaid lucky-buy order, its id and the seconds left to pay it. */
public class UnPayOrderDataBean {
    private boolean hasUnPayOrder;
    private String orderId;
    /**
     * This is seconds. For example, 900 is a 15 minute countdown.
     */
    private int remainTime;

    public boolean getHasUnPayOrder() {
        return hasUnPayOrder;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getRemainTime() {
        return remainTime;
    }
}
