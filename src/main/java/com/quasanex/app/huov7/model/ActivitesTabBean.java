package com.quasanex.app.huov7.model;

/** One tab of a special activity page; id and text go to the tab's fragment. */
public class ActivitesTabBean {
    private int id;
    private String title;
    private String text;

    public int getId() {
        return id;
    }

    /**
     * The title is not handed to the fragment; only id and text are.
     */
    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
