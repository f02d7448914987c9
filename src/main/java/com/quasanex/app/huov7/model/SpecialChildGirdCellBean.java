/*
 * Carries one game of a topic grid, read-only: text fields as strings, including score and size,
 * the player count as an int, and lists of classify names and label beans.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** One game cell of a topic's game grid. activityId "0" means the game has no activity. */
public class SpecialChildGirdCellBean {
    private String gameId;
    private String name;
    private String icon;
    private String score;
    private String size;
    private int playerCount;
    private List<String> gameClassifyList;
    private List<SpecialLableBean> gameLabelList;
    /**
     * Kept as text, so the no-activity check compares with the string "0", not a number; null is a
     * separate case from "0".
     */
    private String activityId;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getScore() {
        return score;
    }

    public String getSize() {
        return size;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public List<SpecialLableBean> getGameLabelList() {
        return gameLabelList;
    }

    public String getActivityId() {
        return activityId;
    }
}
