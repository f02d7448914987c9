package com.quasanex.app.huov7.shop.model;

/**
 * Posted after my goods were loaded: the count of all goods (statuses 1 to 6) and the count of
 * status 7.
 */
public class MyDealCountEvent {
    /**
     * e.g. counts of 2, 3, 0, 1, 0, 0 for statuses 1 to 6 give a total of 6. sellTotal counts
     * status 7 only.
     */
    private final int total;
    private final int sellTotal;

    public MyDealCountEvent(int total, int sellTotal) {
        this.total = total;
        this.sellTotal = sellTotal;
    }

    public int getTotal() {
        return total;
    }

    public int getSellTotal() {
        return sellTotal;
    }
}
