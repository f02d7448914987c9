package com.quasanex.app.huov7.down;

/** One game's download task. (Smallest form: what the download views read.) */
public class TasksManagerModel {

    private String gameId;
    private String gameName;
    private String gameIcon;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }
}
