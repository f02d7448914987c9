/*
 * Holds one submitted application as the detail request returns it. It carries the activity's
 * name, type and period; the small account, server and role used; the remark; the payment date and
 * amount; and the stages applied for. Every field is read-only.
 */
package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * Answer of game/activityApplyDetail: one application.
 */
public class Game_Order_Detail_bean {
    private String activityName;
    private int activityType; // 1 single-day total, 2 multi-day total, 3 single recharge
    private String startDate;
    /**
     * The field is named endData, not endDate as in the other beans; keep it in step with the
     * answer's key when renaming.
     */
    private String endData;
    private String nickname; // the small account
    private String serverName;
    private String roleName;
    private String remark;
    private String payDate;
    /**
     * The amount is kept as text, so any arithmetic on it needs parsing first.
     */
    private String payAmount;
    private List<Game_Order_Bouns_bean> applyStageList;

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndData() {
        return endData;
    }

    public String getNickname() {
        return nickname;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<Game_Order_Bouns_bean> getApplyStageList() {
        return applyStageList;
    }
}
