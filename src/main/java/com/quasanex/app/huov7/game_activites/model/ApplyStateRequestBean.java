package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One chosen stage in an application, with the prizes ticked in it.
 */
public class ApplyStateRequestBean {
    private long activityStageId;
    private int givenType;
    /**
     * Starts empty; callers add ticked prizes through getPrizeContent, which returns this same
     * list.
     */
    private List<String> prizeContent = new ArrayList<>();

    public void setActivityStageId(long activityStageId) {
        this.activityStageId = activityStageId;
    }

    public void setGivenType(int givenType) {
        this.givenType = givenType;
    }

    public List<String> getPrizeContent() {
        return prizeContent;
    }
}
