package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.io.Serializable;

/**
 * One game with recyclable small accounts: their number, their total recharge and the amount
 * recycling them gives. classify 3 is Android, 4 iOS. Handed to the account selection screen.
 */
public class RecycleAccountItemBean implements Serializable {
    /**
     * Serializable: every field must stay serializable. All of them here are ints or strings.
     */
    private int gameId;
    private String gameName;
    private String icon;
    private int classify;
    private int num;
    /**
     * Both totals are strings as sent. Parse them before any arithmetic.
     */
    private String chargeAmountTotal;
    private String recycleAmountTotal;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public int getClassify() {
        return classify;
    }

    public int getNum() {
        return num;
    }

    public String getChargeAmountTotal() {
        return chargeAmountTotal;
    }

    public String getRecycleAmountTotal() {
        return recycleAmountTotal;
    }
}
