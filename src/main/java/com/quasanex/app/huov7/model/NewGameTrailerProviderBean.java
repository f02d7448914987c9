package com.quasanex.app.huov7.model;

import java.util.List;

/** The block of coming games with trailers, one list item of the new-game tab. */
public class NewGameTrailerProviderBean {
    /**
     * Both fields are null until their setters run; the games list is stored, not copied.
     */
    private String title;
    private List<NewGameTrailerDataBean> games;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<NewGameTrailerDataBean> getGames() {
        return games;
    }

    public void setGames(List<NewGameTrailerDataBean> games) {
        this.games = games;
    }
}
