package com.quasanex.app.huov7.game_activites.model;

/**
 * One recharge order to pick for a single-recharge activity; selected is the client's state.
 */
public class SingleRechargeOrderBean {
    private long orderId;
    private String gameName;
    private float amount;
    /**
     * This is seconds; multiply by 1000L before building a Date from it.
     */
    private long createTime; // seconds
    /**
     * Client state; SingleRechargeOrderActivity clears it on every other order when one is
     * clicked.
     */
    private boolean selected;

    public long getOrderId() {
        return orderId;
    }

    public String getGameName() {
        return gameName;
    }

    public float getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
