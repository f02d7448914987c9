package com.quasanex.app.huov7.task.model;

/**
 * A bargain gift of the score mall (a VIP card and the like): what it is (content) and its price
 * in score; id is sent back to exchange it.
 */
public class BargainGiftBean {
    private String id;
    private String content;
    /**
     * Kept as a string and shown as it is, with "积分" appended and no number formatting.
     */
    private String score;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }
}
