package com.quasanex.app.huov7.luckybuy.model;

/** Posted when a game is chosen on the lucky-buy search screen. */
public class SearchgameEvent {
    /**
     * The game id is a String here; convert it before comparing with int ids such as
     * LuckyBuyRecordBean.getGameId().
     */
    private String gameId;
    private String gameName;

    public SearchgameEvent(String gameId, String gameName) {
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
