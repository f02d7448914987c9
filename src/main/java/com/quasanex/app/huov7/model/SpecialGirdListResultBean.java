package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of specialTopic/listV2: the game grid topics of the home page. */
public class SpecialGirdListResultBean {
    private List<SpecialGirdListDataBean> data;

    /**
     * Null when the answer has no data key, not an empty list.
     */
    public List<SpecialGirdListDataBean> getData() {
        return data;
    }
}
