package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;

/**
 * Posted by the confirm dialog with the stages the user chose; the apply screen then submits.
 */
public class ApplyRewardSubmitEvent {
    private ArrayList<ApplyRewardStageBean> mSelectStages;

    /**
     * The list is kept by reference, so the handler sees any later change made to it.
     */
    public ApplyRewardSubmitEvent(ArrayList<ApplyRewardStageBean> mSelectStages) {
        this.mSelectStages = mSelectStages;
    }

    public ArrayList<ApplyRewardStageBean> getMSelectStages() {
        return mSelectStages;
    }
}
