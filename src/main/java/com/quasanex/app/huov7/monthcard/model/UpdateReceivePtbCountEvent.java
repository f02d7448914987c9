package com.quasanex.app.huov7.monthcard.model;

/**
 * Posted when a doubling card is checked or unchecked: the coins the daily receipt then gives
 * and the card's type (0 when none).
 */
public class UpdateReceivePtbCountEvent {
    private boolean checked;
    private int ptbCount;
    private int cardType;

    /**
     * ptbCount is what the daily receipt gives after this change; cardType is 0 when unchecked,
     * matching MonthCardReceiveRequestBean.
     */
    public UpdateReceivePtbCountEvent(boolean checked, int ptbCount, int cardType) {
        this.checked = checked;
        this.ptbCount = ptbCount;
        this.cardType = cardType;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getPtbCount() {
        return ptbCount;
    }

    public int getCardType() {
        return cardType;
    }
}
