package com.quasanex.app.huov7.model;

/**
 * An image of the home banner or of the scrolling rebate messages: its image or title, the game
 * it is about and its link. Activities put in front of the banners are marked with type "100".
 */
public class AdImage {
    private String image;
    private String title;
    private String type;
    private String gameid;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * This is the only setter. Activities put in front of the banners get type "100" here, which
     * replaces the type the server sent.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getGameid() {
        return gameid;
    }

    public String getUrl() {
        return url;
    }
}
