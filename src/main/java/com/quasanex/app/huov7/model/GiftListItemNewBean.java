package com.quasanex.app.huov7.model;

/** A gift of a game; type 1 normal, 2 and 3 paid (payAmount yuan), 4 honor VIP. */
public class GiftListItemNewBean {
    private String id;
    /**
     * Other values, including 0 when absent, match none of the known kinds.
     */
    private int type;
    private String title;
    private String content;
    /**
     * Text, not a number; parse it before arithmetic, e.g. "6" is six yuan.
     */
    private String payAmount;
    private int tookNum;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getTookNum() {
        return tookNum;
    }
}
