/*
 * A treasure card row with getters only. Its id is what ItemClickListener passes to the detail
 * page.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

/** A treasure product of the list: ticket price in points, buyProcess the progress text. */
public class TreasureBean {
    private long id;
    private String icon;
    private String name;
    /**
     * Snake-case name unlike the other fields; a rename must keep the same serialized key.
     */
    private int ticket_price;
    private long totalTicket;
    /**
     * Tickets sold follow as totalTicket minus remainTicket, e.g. 500 − 120 = 380.
     */
    private long remainTicket;
    private String buyProcess;

    public long getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTicket_price() {
        return ticket_price;
    }

    public long getTotalTicket() {
        return totalTicket;
    }

    public long getRemainTicket() {
        return remainTicket;
    }

    public String getBuyProcess() {
        return buyProcess;
    }
}
