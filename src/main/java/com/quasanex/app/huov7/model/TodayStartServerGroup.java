package com.quasanex.app.huov7.model;

import java.util.List;

/** A group of server openings under one time header. */
public class TodayStartServerGroup {
    private String header;
    private List<StartServerGame> childGames;

    public String getHeader() {
        return header;
    }

    /**
     * Null, not empty, when no games were filled in.
     */
    public List<StartServerGame> getChildGames() {
        return childGames;
    }
}
