package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/activityServerRoleInfo.
 */
public class ApplyRewardServerAndRoleRequestBean extends BaseRequestBean {
    private long activityId;
    /**
     * This is a string here, though SmallAccountBean and the submit body hold the same id as a
     * long.
     */
    private String mgMemId; // the small account
    private String date; // recharge date, activity types 1 and 3 only

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setMgMemId(String mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
