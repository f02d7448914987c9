package com.quasanex.app.huov7.model;

/** The answer of game/detail. */
public class GameDetail {
    /**
     * Null when the answer has no data; check before reading game fields.
     */
    private GameBean data;

    public GameBean getData() {
        return data;
    }
}
