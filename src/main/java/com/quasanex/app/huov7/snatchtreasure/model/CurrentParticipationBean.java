package com.quasanex.app.huov7.snatchtreasure.model;

/** A user who bought tickets in the current period; buyTime is "date time". */
public class CurrentParticipationBean {
    private String avatar;
    private String nickname;
    /**
     * Tickets this user bought in the current period.
     */
    private int ticketCount;
    /**
     * Text as sent, not parsed here.
     */
    private String buyTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getBuyTime() {
        return buyTime;
    }
}
