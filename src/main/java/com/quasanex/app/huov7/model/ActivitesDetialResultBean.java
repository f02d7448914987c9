package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of specialTopic/getSubTopic: the tabs of a special activity page. */
public class ActivitesDetialResultBean {
    /**
     * This has no default, so it is null when the answer carries no data.
     */
    private List<ActivitesTabBean> data;

    public List<ActivitesTabBean> getData() {
        return data;
    }
}
