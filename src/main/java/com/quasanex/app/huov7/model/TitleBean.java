package com.quasanex.app.huov7.model;

/** A heading row of a list. */
public class TitleBean {
    private String title;

    /**
     * The title is fixed here; there is no setter.
     */
    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
