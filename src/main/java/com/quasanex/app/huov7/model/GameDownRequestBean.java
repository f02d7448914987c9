package com.quasanex.app.huov7.model;

/** Body of the download address request of a game. */
public class GameDownRequestBean {
    /**
     * Stays null until setGameid is called; it is the body's only field.
     */
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
