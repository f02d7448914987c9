package com.quasanex.app.huov7.newusergift.model;

import com.game.sdk.domain.BaseRequestBean;

/** Takes the points of the big-gift task taskKey. */
public class GetScoreBean extends BaseRequestBean {
    /**
     * The taskKey of a BigGiftdayListBean, sent under that name.
     */
    private String taskKey;

    public GetScoreBean(String taskKey) {
        this.taskKey = taskKey;
    }
}
