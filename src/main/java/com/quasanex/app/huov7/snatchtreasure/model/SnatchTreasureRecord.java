/*
 * Read-only record row filled from the answer. Its ids feed RecordItemClickListener, which opens
 * the detail page at productId and periodId. Its status is checked by WinningInfoCallback, where 2
 * selects the win dialog and any other value the not-won dialog.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

/**
 * A treasure period the user took part in: status 0 running, 1 not won, 2 won; lotteryTime in
 * seconds; buyProcess the progress text.
 */
public class SnatchTreasureRecord {
    /**
     * The treasure product; NotWinJoinListener receives it as its gameId through
     * WinningInfoCallback.
     */
    private long productId;
    /**
     * Identifies the period to open, unlike period below, which is a separate value.
     */
    private long periodId;
    private String icon;
    private String name;
    private long period;
    private long lotteryTime;
    private int ticketCount;
    private String statusText;
    private int status;
    /**
     * Tickets already sold follow as totalTicket minus remainTicket, e.g. 100 − 30 = 70.
     */
    private long totalTicket;
    private long remainTicket;
    private String buyProcess;

    public long getProductId() {
        return productId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getPeriod() {
        return period;
    }

    public long getLotteryTime() {
        return lotteryTime;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatus() {
        return status;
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
