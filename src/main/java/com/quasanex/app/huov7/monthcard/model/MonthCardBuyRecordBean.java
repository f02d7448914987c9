package com.quasanex.app.huov7.monthcard.model;

/**
 * A card purchase: cardtype 1 week card, 2 month card; days added; paytime and effectivetime
 * (end of validity) in seconds.
 */
public class MonthCardBuyRecordBean {
    private String payway;
    /**
     * Kept as the text the server sent, so no number formatting or rounding is applied.
     */
    private String price;
    private int cardtype;
    private int days;
    /**
     * Both times are seconds; scale by 1000L for Java millisecond time.
     */
    private long paytime;
    private long effectivetime;

    public String getPayway() {
        return payway;
    }

    public String getPrice() {
        return price;
    }

    public int getCardtype() {
        return cardtype;
    }

    public int getDays() {
        return days;
    }

    public long getPaytime() {
        return paytime;
    }

    public long getEffectivetime() {
        return effectivetime;
    }
}
