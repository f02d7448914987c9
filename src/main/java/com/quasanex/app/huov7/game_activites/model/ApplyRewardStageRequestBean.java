package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/activityApplyStage.
 */
public class ApplyRewardStageRequestBean extends BaseRequestBean {
    private long activityId;
    /**
     * This is a string, as in the server-and-role request; the submit body takes the same id as a
     * long.
     */
    private String mgMemId;
    private String date; // activity types 1 and 3 only
    private int amount; // the chosen order's amount, type 3 only

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setMgMemId(String mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
