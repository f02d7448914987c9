package com.quasanex.app.huov7.snatchtreasure.model;

/** One of the user's lottery codes (tickets) in a treasure period. */
public class TreasureCode {
    /**
     * The code as text, shown as sent.
     */
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
