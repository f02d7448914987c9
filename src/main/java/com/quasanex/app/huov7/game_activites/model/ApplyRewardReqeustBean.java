/*
 * Carries only the activity id, set through its setter, when asking for that activity's small
 * accounts.
 */
package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/activitySmallAccountList.
 */
public class ApplyRewardReqeustBean extends BaseRequestBean {
    private long activityId;

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}
