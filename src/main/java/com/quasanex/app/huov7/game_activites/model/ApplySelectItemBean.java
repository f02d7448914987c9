/*
 * Holds one pickable entry as a string id and a display name, so accounts, servers and roles can
 * share one picker shape.
 */
package com.quasanex.app.huov7.game_activites.model;

/**
 * One choice of the account, server or role pickers.
 */
public class ApplySelectItemBean {
    private String id;
    private String name;

    /**
     * The empty constructor leaves both fields null until the setters fill them.
     */
    public ApplySelectItemBean() {
    }

    public ApplySelectItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
