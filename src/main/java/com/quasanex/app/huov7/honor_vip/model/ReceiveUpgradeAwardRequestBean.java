/*
 * Request body carrying one level, fixed at construction, for claiming that level's upgrade award.
 */
package com.quasanex.app.huov7.honor_vip.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of gloryVip/takeUpgradeAward.
 */
public class ReceiveUpgradeAwardRequestBean extends BaseRequestBean {
    private int level;

    public ReceiveUpgradeAwardRequestBean(int level) {
        this.level = level;
    }
}
