/*
 * Sends the activity id as a string, unlike the long activityId of the reward-application request
 * bodies.
 */
package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/activityApplyCheck.
 */
public class Apply_check_bean extends BaseRequestBean {
    private String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
