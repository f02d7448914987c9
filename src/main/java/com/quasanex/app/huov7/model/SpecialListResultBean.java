package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of specialTopic/list: the cover topics of the home page. */
public class SpecialListResultBean {
    private List<SpecialListDataBean> data;

    /**
     * Null when the answer has no data key, not an empty list.
     */
    public List<SpecialListDataBean> getData() {
        return data;
    }
}
