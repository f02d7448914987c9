package com.quasanex.app.huov7.snatchtreasure.model;

import java.util.ArrayList;

/** The order of a treasure purchase: the product, its period, when it was bought and the codes. */
public class BuySuccessInfo {
    private String productName;
    private long period;
    /**
     * The text as the server sends it.
     */
    private String buyTime;
    /**
     * Sent apart from ticketList; nothing here keeps it equal to the list's size.
     */
    private int ticketCount;
    private ArrayList<TreasureCode> ticketList;

    public String getProductName() {
        return productName;
    }

    public long getPeriod() {
        return period;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public ArrayList<TreasureCode> getTicketList() {
        return ticketList;
    }
}
