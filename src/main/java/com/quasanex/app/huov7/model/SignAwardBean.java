package com.quasanex.app.huov7.model;

/**
 * A week or month sign-in award. first, last, nextIsReceive and flag (1 for month awards) are set
 * by the screen for drawing the award strip.
 */
public class SignAwardBean {
    /** 3 when received. */
    private int status;
    private int flag;
    private boolean first;
    private boolean last;
    private boolean nextIsReceive;

    public int getStatus() {
        return status;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNextIsReceive(boolean nextIsReceive) {
        this.nextIsReceive = nextIsReceive;
    }
}
