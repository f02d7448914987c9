/*
 * Holds one server opening for the server tab: the game fields and start time come with the
 * answer, while remind alone has a setter, so the app can change it after loading.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** A game server opening. remind is set on the device from the calendar reminders. */
public class StartServerGame {
    private int gameId;
    private String gameName;
    private String icon;
    private List<String> gameClassifyList;
    private String serName;
    /** Opening time in seconds. */
    private long startTime;
    private boolean open;
    private boolean remind;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public String getSerName() {
        return serName;
    }

    /**
     * Seconds, so multiply by 1000 before passing it to calls that take milliseconds; for example,
     * 120 becomes 120000.
     */
    public long getStartTime() {
        return startTime;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }
}
