package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of homepage/weekRankList: this week's hot games. */
public class WeekRankResultBean {
    private List<NewGameModel> data;

    /**
     * Null when the answer has no data key, not an empty list.
     */
    public List<NewGameModel> getData() {
        return data;
    }
}
