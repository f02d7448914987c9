package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/gameList: page number and page size.
 */
public class SwitchGameListRequestBean extends BaseRequestBean {
    private int page;
    /**
     * offset is the page size, not a number of rows to skip.
     */
    private int offset;

    public SwitchGameListRequestBean(int page, int offset) {
        this.page = page;
        this.offset = offset;
    }
}
