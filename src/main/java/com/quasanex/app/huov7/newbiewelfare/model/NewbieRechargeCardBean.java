package com.quasanex.app.huov7.newbiewelfare.model;

/** A game whose recharge card a newbie can take; isChecked marks the card picked in the list. */
public class NewbieRechargeCardBean {
    private int cardId;
    private int gameId;
    private boolean isChecked;

    public int getCardId() {
        return cardId;
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isChecked() {
        return isChecked;
    }
}
