package com.quasanex.app.huov7.game_activites.model;

/**
 * Posted when the user confirms a recharge order for a single-recharge application.
 */
public class SingleRechargeOrderConfirmEvent {
    /**
     * A float, as on SingleRechargeOrderBean; the stage request's amount is an int, and a cast
     * drops the fraction.
     */
    private float amount;
    private long orderId;

    public SingleRechargeOrderConfirmEvent(float amount, long orderId) {
        this.amount = amount;
        this.orderId = orderId;
    }

    public float getAmount() {
        return amount;
    }

    public long getOrderId() {
        return orderId;
    }
}
