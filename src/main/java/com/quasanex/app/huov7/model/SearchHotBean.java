package com.quasanex.app.huov7.model;

/** A hot-searched game: its id, name and icon. */
public class SearchHotBean {
    /**
     * Read-only: with no setters, the values stay as loaded.
     */
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
