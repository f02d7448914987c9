package com.quasanex.app.huov7.model;

/**
 * One day of the sign-in strip. today and tomorrow are set by the screen: the last day the server
 * sends is today, and an empty entry is added after it for tomorrow.
 */
public class SigninDetailBean {
    private boolean today;
    private boolean tomorrow;

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setTomorrow(boolean tomorrow) {
        this.tomorrow = tomorrow;
    }
}
