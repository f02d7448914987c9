package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of game/myActivityListApplied: cursor paging by lastId, limit rows a page.
 */
public class ApplyActivitiesRecordRequestBean extends BaseRequestBean {
    /**
     * lastId is the cursor the previous answer returned; limit caps one page.
     */
    private long lastId;
    private int limit;

    public ApplyActivitiesRecordRequestBean(long lastId, int limit) {
        this.lastId = lastId;
        this.limit = limit;
    }
}
