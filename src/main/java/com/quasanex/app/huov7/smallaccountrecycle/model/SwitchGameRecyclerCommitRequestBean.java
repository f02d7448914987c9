package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request to redeem an exchanged small account: the id of its exchange record.
 */
public class SwitchGameRecyclerCommitRequestBean extends BaseRequestBean {
    /**
     * The exchange record id, sent as a string.
     */
    private String id;

    public SwitchGameRecyclerCommitRequestBean(String id) {
        this.id = id;
    }
}
