/*
 * Request body asking for one page of the user's score flow; callers set page, offset and type
 * before sending, and each defaults to 0.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of amount/scoreFlowList.
 */
public class ScoreBalanceRequestBean extends BaseRequestBean {
    private int page;
    private int offset;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setType(int type) {
        this.type = type;
    }
}
