package com.quasanex.app.huov7.model;

/**
 * One day of the sign-in strip: its date (yyyy-MM-dd), the score of that day and its status
 * (1 signed). today and tomorrow are set by the screen: the last day the server sends is today,
 * and an empty entry is added after it for tomorrow.
 */
public class SigninDetailBean {
    private String date;
    private int score;
    private int status;
    /**
     * today and tomorrow stay false until the screen sets them; date, score and status have no
     * setters and come only from the answer.
     */
    private boolean today;
    private boolean tomorrow;

    public String getDate() {
        return date;
    }

    public int getScore() {
        return score;
    }

    /**
     * Only 1 means signed; any other value, including the 0 of a missing key, is not signed.
     */
    public int getStatus() {
        return status;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(boolean tomorrow) {
        this.tomorrow = tomorrow;
    }
}
