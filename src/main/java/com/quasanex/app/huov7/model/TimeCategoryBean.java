package com.quasanex.app.huov7.model;

/** A day chip of the server tab: its text (MM.dd), position, selection and date (yyyy-MM-dd). */
public class TimeCategoryBean {
    private String date;
    private int position;
    private boolean selected;
    private String day;

    /**
     * date is the MM.dd text and day the yyyy-MM-dd date. Both are Strings, so swapped arguments
     * still compile.
     */
    public TimeCategoryBean(String date, int position, boolean selected, String day) {
        this.date = date;
        this.position = position;
        this.selected = selected;
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDay() {
        return day;
    }
}
