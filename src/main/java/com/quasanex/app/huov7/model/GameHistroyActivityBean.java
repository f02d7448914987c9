package com.quasanex.app.huov7.model;

/** A past activity of a game; validType 1 is a limited-time one. */
public class GameHistroyActivityBean {
    private int id;
    /**
     * Any value other than 1, including 0 when absent, is not limited-time.
     */
    private int validType;
    private String name;

    public int getId() {
        return id;
    }

    public int getValidType() {
        return validType;
    }

    public String getName() {
        return name;
    }
}
