package com.quasanex.app.huov7.shop.model;

/**
 * Asks my sell list to reload with another status filter (0 for all).
 */
public class MySellUpdateEvent {
    /**
     * Final, so each filter change posts a new event.
     */
    private final int status;

    public MySellUpdateEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
