package com.quasanex.app.huov7.honor_vip.model;

/**
 * A double card; openStatus and curLevel are set on the client from the list's answer.
 */
public class DoubleCardBean {
    private int cardType;
    private String name;
    private int times; // uses the card gives
    /**
     * 0 or less hides the extra-uses line.
     */
    private int extraTimes; // uses given on top
    private int needLevel; // the honour VIP level needed to buy it
    /**
     * A string, shown after "¥" as sent.
     */
    private String price;
    /**
     * 0 or less hides the remaining-uses row.
     */
    private int remainingTimes;
    private int openStatus; // the month card status
    private int curLevel; // the user's honour VIP level
    private boolean checked;

    public int getCardType() {
        return cardType;
    }

    public String getName() {
        return name;
    }

    public int getTimes() {
        return times;
    }

    public int getExtraTimes() {
        return extraTimes;
    }

    public int getNeedLevel() {
        return needLevel;
    }

    public String getPrice() {
        return price;
    }

    public int getCurLevel() {
        return curLevel;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * Must be set before binding. Left at 0, every card with needLevel above 0 shows as locked.
     */
    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
