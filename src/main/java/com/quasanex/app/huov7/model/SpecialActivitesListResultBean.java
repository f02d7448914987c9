package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of Homepage/mainTopic: the home page topic blocks. */
public class SpecialActivitesListResultBean {
    private List<SpecialActivitesListDataBean> data;

    /**
     * Null when the answer has no data key; empty only when the server sends an empty list.
     */
    public List<SpecialActivitesListDataBean> getData() {
        return data;
    }
}
