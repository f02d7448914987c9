package com.quasanex.app.huov7.comment.model;

/**
 * The placeholder row of a list with no data (or a failed load): a message on a background color.
 */
public class EmptyBean {
    private String text;
    private int bgColor; // color resource, 0 for the default

    /**
     * Leaves text null, which TextView shows as empty, and bgColor at 0.
     */
    public EmptyBean() {
    }

    /**
     * bgColor stays 0, which keeps the layout's background.
     */
    public EmptyBean(String text) {
        this.text = text;
    }

    public EmptyBean(String text, int bgColor) {
        this.text = text;
        this.bgColor = bgColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
