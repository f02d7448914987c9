package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of specialTopic/getSubTopicGame: the games of one tab of a special activity page. */
public class ActivitesGameListResultBean {
    /**
     * The games of the requested tab; null when the answer carries none.
     */
    private List<SpecialChildGirdCellBean> data;

    public List<SpecialChildGirdCellBean> getData() {
        return data;
    }
}
