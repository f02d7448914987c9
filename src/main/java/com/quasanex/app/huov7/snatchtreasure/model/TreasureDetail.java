/*
 * One treasure product in one of its periods, read through getters only. It combines the product
 * (id, name, image list) with the period (periodId, period, counts, status) and the user's own
 * state, meaning scoreRemain and the codes in ticketList. TreasureDetailBean carries it under
 * data.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A treasure product in one period. Prices and scores in points; status 0 open, 1 closed to the
 * user; icon holds the buy-dialog tip; ticketList the user's codes in this period.
 */
public class TreasureDetail {
    private long id;
    /**
     * The period identifier, the same kind that RefreshDetailEvent carries and
     * BuyTreasureRequestBean sends as periodId.
     */
    private long periodId;
    private long period;
    private String name;
    private String statusText;
    private int status;
    private String icon;
    private List<String> image;
    private int ticketPrice;
    /**
     * int here, while TreasureBean and SnatchTreasureRecord hold ticket counts as long.
     */
    private int totalTicket;
    private int remainTicket;
    private int scoreRemain;
    private int limitNum;
    /**
     * Declared as ArrayList, the same type BuySuccessInfo uses for its codes.
     */
    private ArrayList<TreasureCode> ticketList;

    public long getId() {
        return id;
    }

    public long getPeriodId() {
        return periodId;
    }

    public long getPeriod() {
        return period;
    }

    public String getName() {
        return name;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImage() {
        return image;
    }

    public int getTicketPrice() {
        return ticketPrice;
    }

    public int getTotalTicket() {
        return totalTicket;
    }

    public int getRemainTicket() {
        return remainTicket;
    }

    public int getScoreRemain() {
        return scoreRemain;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public ArrayList<TreasureCode> getTicketList() {
        return ticketList;
    }
}
