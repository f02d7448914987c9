/*
 * Carries the application's id as a string in the detail request; it is fixed at construction and
 * has no setter.
 */
package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/activityApplyDetail.
 */
public class Game_apply_Order_get_model extends BaseRequestBean {
    private String activityId;

    public Game_apply_Order_get_model(String activityId) {
        this.activityId = activityId;
    }
}
