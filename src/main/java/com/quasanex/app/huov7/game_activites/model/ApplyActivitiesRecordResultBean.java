package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * Answer of game/myActivityListApplied.
 */
public class ApplyActivitiesRecordResultBean {
    private long lastId; // cursor for the next page
    private List<Game_Apply_record_list_bean> list;

    /**
     * Send this back as the next request's lastId to fetch the following page.
     */
    public long getLastId() {
        return lastId;
    }

    public List<Game_Apply_record_list_bean> getList() {
        return list;
    }
}
