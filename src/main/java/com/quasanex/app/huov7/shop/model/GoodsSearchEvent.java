package com.quasanex.app.huov7.shop.model;

/**
 * Posted when a game is picked in the goods search: the goods list is then shown for this game.
 */
public class GoodsSearchEvent {
    /**
     * gameId is a String, as in SelectGameEvent. Both fields are final, so each pick posts a new
     * event.
     */
    private final String gameId;
    private final String gameName;

    public GoodsSearchEvent(String gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
