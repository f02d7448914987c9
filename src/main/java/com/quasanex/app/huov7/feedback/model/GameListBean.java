package com.quasanex.app.huov7.feedback.model;

/** A game the user can give feedback on. */
public class GameListBean {
    private String gameId;
    private String name;

    /**
     * Text, the same kind of id that GetresultBean takes.
     */
    public String getGameId() {
        return gameId;
    }

    /**
     * This is the name SelectGameDialog lists for the game.
     */
    public String getName() {
        return name;
    }
}
