package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;

/**
 * Answer of game/activityApplyStage: the stages reached and not reached.
 */
public class ApplyRewardStageResultBean {
    /**
     * The activity type; the stages lack it in their own JSON, so the client copies it onto each
     * stage.
     */
    private int type;
    private int applyRule; // 1: only one stage may be chosen
    private ArrayList<ApplyRewardStageBean> ableApplyStage;
    private ArrayList<ApplyRewardStageBean> unableApplyStage;

    public int getType() {
        return type;
    }

    public int getApplyRule() {
        return applyRule;
    }

    public ArrayList<ApplyRewardStageBean> getAbleApplyStage() {
        return ableApplyStage;
    }

    public ArrayList<ApplyRewardStageBean> getUnableApplyStage() {
        return unableApplyStage;
    }
}
