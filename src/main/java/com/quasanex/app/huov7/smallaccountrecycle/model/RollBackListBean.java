package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One game with small accounts that can be exchanged: their number and total recharge.
 * classify 3 is Android, 4 iOS.
 */
public class RollBackListBean {
    /**
     * game_id is an int here. Convert it where a request takes the id as a string.
     */
    private int game_id;
    private String gameName;
    private String icon;
    private int classify;
    private int num;
    /**
     * The total is a string as sent. Parse it before arithmetic.
     */
    private String chargeAmountTotal;

    public int getGame_id() {
        return game_id;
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
}
