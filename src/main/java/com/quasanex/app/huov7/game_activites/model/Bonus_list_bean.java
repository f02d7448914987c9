package com.quasanex.app.huov7.game_activites.model;

/**
 * One reward stage of an activity's detail (the stage list adapter reads the fields).
 */
public class Bonus_list_bean {
    private int apply_type; // the activity type, set on the client

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }
}
