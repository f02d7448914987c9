package com.quasanex.app.huov7.game_activites.model;

/**
 * A small account of the user in the activity's game.
 */
public class SmallAccountBean {
    /**
     * A long; convert it with String.valueOf for the stage and server-and-role requests.
     */
    private long mgMemId;
    private String nickname;

    public long getMgMemId() {
        return mgMemId;
    }

    public String getNickname() {
        return nickname;
    }
}
