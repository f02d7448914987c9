package com.quasanex.app.huov7.model;

/** A topic of the home page shown as a cover; url is the path of its web page. */
public class SpecialGameBean {
    private String id;
    private String title;
    private String secondTitle;
    private String image;
    private String url;

    /**
     * id is text and null when the key is missing; parse it before any numeric use.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
