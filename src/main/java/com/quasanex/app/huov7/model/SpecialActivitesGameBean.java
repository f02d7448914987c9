package com.quasanex.app.huov7.model;

/** One topic of a home page topic block: its cover image and the topic it opens. */
public class SpecialActivitesGameBean {
    private int mainTopicId;
    private String image;
    private String backgroundColor;

    /**
     * A primitive int, so a missing mainTopicId reads as 0 and not as null.
     */
    public int getMainTopicId() {
        return mainTopicId;
    }

    public String getImage() {
        return image;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
