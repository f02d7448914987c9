package com.quasanex.app.huov7.model;

/**
 * A week or month sign-in award: the sign-in days it needs and its award text. first, last,
 * nextIsReceive and flag (1 for month awards) are set by the screen for drawing the award strip.
 */
public class SignAwardBean {
    private int days;
    private String award;
    /** 3 when received. */
    private int status;
    /**
     * Any value but 1, including the default 0, marks a week award.
     */
    private int flag;
    /**
     * first, last and nextIsReceive start false on every new instance; the screen must set them
     * before drawing.
     */
    private boolean first;
    private boolean last;
    private boolean nextIsReceive;

    public int getDays() {
        return days;
    }

    public String getAward() {
        return award;
    }

    public int getStatus() {
        return status;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isNextIsReceive() {
        return nextIsReceive;
    }

    public void setNextIsReceive(boolean nextIsReceive) {
        this.nextIsReceive = nextIsReceive;
    }
}
