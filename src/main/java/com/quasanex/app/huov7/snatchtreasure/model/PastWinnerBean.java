/*
 * Holds one past winner row: the period number, the winning ticket, how many tickets the winner
 * bought and the draw time. It has getters only and is filled from the answer.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

/** The winner of a past period; lotteryTime in seconds. */
public class PastWinnerBean {
    private String avatar;
    private long period;
    private String nickname;
    private String lotteryTicket;
    private int ticketCount;
    /**
     * In seconds, so multiply by 1000 before handing it to java.util.Date, e.g. 1600000000 becomes
     * 1600000000000 ms.
     */
    private long lotteryTime;

    public String getAvatar() {
        return avatar;
    }

    public long getPeriod() {
        return period;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLotteryTicket() {
        return lotteryTicket;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public long getLotteryTime() {
        return lotteryTime;
    }
}
