package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of the transfer point records: the page after lastId (0 for the first) and page size.
 */
public class SwitchRecordGameListRequestBean extends BaseRequestBean {
    /**
     * For the next page, pass the lastId from the previous result. 0 starts from the first page.
     */
    private long lastId;
    private int limit;

    public SwitchRecordGameListRequestBean(long lastId, int limit) {
        this.lastId = lastId;
        this.limit = limit;
    }
}
