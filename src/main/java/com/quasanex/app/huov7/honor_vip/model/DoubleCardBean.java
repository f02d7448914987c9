package com.quasanex.app.huov7.honor_vip.model;

/**
 * A double card; openStatus and curLevel are set on the client from the list's answer.
 */
public class DoubleCardBean {
    private int remainingTimes;
    private int openStatus; // the month card status
    private int curLevel; // the user's honour VIP level
    private boolean checked;

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
