package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;

/**
 * One row of an honor VIP record list (awards, coupon and double-card purchases, new-game
 * rebates): what happened, a remark, when (unix seconds) and, for awards, the items it held.
 * A rebate row also names its game and the recharge amount.
 */
public class HonorVipRecordBean {
    private String content;
    private String remark;
    /**
     * Multiply by 1000 for java.util.Date, as with NewGameRebateBean.endTime.
     */
    private long createTime;
    /**
     * Only award rows carry tags; other rows may leave this null.
     */
    private ArrayList<String> tags;
    /**
     * Only rebate rows fill gameName and rechargeAmount.
     */
    private String gameName;
    private String rechargeAmount;

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getGameName() {
        return gameName;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }
}
