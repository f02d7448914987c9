package com.quasanex.app.huov7.model;

/** A news (post_type other than 3) or guide (post_type 3) entry about a new game. */
public class NewGameInfoDataBean {
    private String picture;
    /**
     * Only 3 marks a guide; every other value, including the default 0, counts as news.
     */
    private int post_type;
    private String name;
    private String post_title;
    /**
     * Kept as the answer sends it; no length or format is enforced here.
     */
    private String post_content;
    /** Last change time in seconds. */
    private long post_modified;
    /** The entry's page. */
    private String url;

    public String getPicture() {
        return picture;
    }

    public int getPost_type() {
        return post_type;
    }

    public String getName() {
        return name;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public long getPost_modified() {
        return post_modified;
    }

    public String getUrl() {
        return url;
    }
}
