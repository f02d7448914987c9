/*
 * Holds what a row shows for one applicable activity: its id, activity and game names and an icon,
 * all read-only.
 */
package com.quasanex.app.huov7.game_activites.model;

/**
 * An activity the user may apply for.
 */
public class Game_Apply_list_Bean {
    private long activityId;
    private String activityName;
    private String gameName;
    private String icon;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }
}
