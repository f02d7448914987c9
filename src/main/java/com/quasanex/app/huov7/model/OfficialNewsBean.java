package com.quasanex.app.huov7.model;

/**
 * One official news entry of a game, a row of the comment tab's news block: its title and link.
 * Its provider (OfficialNewsProvider) reads its fields.
 */
public class OfficialNewsBean {
    private String title;
    /**
     * Stored as text; nothing here checks that it is a valid link.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
