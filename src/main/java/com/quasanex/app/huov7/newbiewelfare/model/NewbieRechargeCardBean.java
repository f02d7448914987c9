package com.quasanex.app.huov7.newbiewelfare.model;

/** A game whose recharge card a newbie can take; isChecked marks the card picked in the list. */
public class NewbieRechargeCardBean {
    /**
     * The id sent in NewbieRechargeCardRequestBean, not gameId.
     */
    private int cardId;
    private int gameId;
    private String gameIcon;
    private String gameName;
    /**
     * Set by the adapter's tap; false after decoding unless the response carries it.
     */
    private boolean isChecked;

    public int getCardId() {
        return cardId;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
