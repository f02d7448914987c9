package com.quasanex.app.huov7.task.model;

/**
 * Posted when the user taps a missed sign-in day to sign it afterwards.
 */
public class RetroactiveEvent {
    private int position; // the day's position in the strip
    /**
     * The day to sign; position only locates that day in the strip.
     */
    private String date;

    public RetroactiveEvent(int position, String date) {
        this.position = position;
        this.date = date;
    }

    public int getPosition() {
        return position;
    }

    public String getDate() {
        return date;
    }
}
