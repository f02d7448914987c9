/*
 * Shared game block whose fields are filled differently by different APIs: id and name, or game_id
 * and gamename, and online or onlineStatus. Readers pick the pair their API sends; the others stay
 * 0, null or false.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * The game part of comment, question and answer answers. The keys differ by API.
 */
public class GameInfo {
    private int id;
    private String name;
    private int game_id;
    private String gamename;
    private String icon;
    private boolean online;
    private int onlineStatus; // 2: online
    private List<String> gameClassifyList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isOnline() {
        return online;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }
}
