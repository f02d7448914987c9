/*
 * One played game, read through getters by FootprintListProvider, which the footprint page
 * registers for this type.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * A game the user has played (footprint list).
 */
public class FootprintBean {
    private long gameId;
    private String icon;
    private String gameName;
    /**
     * May be null or empty when no types are listed; nothing here substitutes an empty list.
     */
    private List<String> gameTypeList;
    /**
     * Multiply by 1000 for millisecond-based time APIs.
     */
    private long firstPayTime; // seconds
    private boolean isNew;
    /**
     * online is read through isOnline().
     */
    private boolean online;

    public long getGameId() {
        return gameId;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public long getFirstPayTime() {
        return firstPayTime;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOnline() {
        return online;
    }
}
