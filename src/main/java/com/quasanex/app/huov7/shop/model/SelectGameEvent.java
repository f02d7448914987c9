package com.quasanex.app.huov7.shop.model;

/**
 * Posted when the game of a small account for sale is picked.
 */
public class SelectGameEvent {
    /**
     * All fields are final and kept as given. The id is a String, though MyGameBean holds it as an
     * int.
     */
    private final String gameId;
    private final String gameName;
    private final String gameIconUrl;

    public SelectGameEvent(String gameId, String gameName, String gameIconUrl) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIconUrl = gameIconUrl;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }
}
