package com.quasanex.app.huov7.model;

/** The footer row at the end of a list, saying that nothing more will load. */
public class NoMoreDataBean {
    private String text;

    /** A footer with the usual text. */
    public NoMoreDataBean() {
        // Delegates so both constructors store the text the same way.
        this("没有更多了");
    }

    public NoMoreDataBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
