package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * One page of transfer point records and the id to ask the next page from.
 */
public class SwitchRecordGameListResultBean {
    private List<SwitchRecordGameListBean> list;
    /**
     * Send this as lastId in the next request to get the following page.
     */
    private long lastId;

    public List<SwitchRecordGameListBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }
}
