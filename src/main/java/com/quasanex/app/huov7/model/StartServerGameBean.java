package com.quasanex.app.huov7.model;

/** A game server opening as the server lists and the game detail show it. */
public class StartServerGameBean {
    private String gameId;
    private String gameName;
    private String icon;
    private String size;
    private String oneword;
    private String vipLabel;
    private String serName;
    /** Opening time in seconds, as text. */
    private String startTime;
    /** "2" when the server is open already. */
    private String status;
    private boolean reservation;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getOneword() {
        return oneword;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public String getSerName() {
        return serName;
    }

    /**
     * Parse as long before multiplying by 1000 for milliseconds; an int product overflows for
     * anything past 2,147,483 seconds.
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Compare with "2" by equals; null when the key is missing, which is not open.
     */
    public String getStatus() {
        return status;
    }

    public boolean isReservation() {
        return reservation;
    }
}
