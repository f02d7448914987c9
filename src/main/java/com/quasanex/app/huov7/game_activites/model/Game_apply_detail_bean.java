/*
 * Holds one game activity's detail from the server: its identity, type, period and start status,
 * the application rules, the reward-giving settings, a description and the reward stages. Every
 * field is read-only.
 */
package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * The detail of a game activity.
 */
public class Game_apply_detail_bean {
    private long id;
    private int gameId;
    private String name;
    private int type; // 1..3 recharge activities, others rebate
    private boolean showApplyButton;
    /**
     * The start and end dates arrive as plain strings, and no parsing happens here.
     */
    private String startDate;
    private String endDate;
    private int startStatus; // 1 not started, 2 running
    private int applyTimeType;
    private int applyRule;
    private int applyTimes; // times a day per stage, 0 for no limit
    private int givenTimeType;
    private int rebateGivenType;
    private String rebateCurrency;
    private String desc;
    /**
     * Each stage's apply_type is not filled from this answer, so the client must set it from type
     * before the stage list adapter reads it.
     */
    private List<Bonus_list_bean> activityStageList;

    public long getId() {
        return id;
    }

    public int getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isShowApplyButton() {
        return showApplyButton;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStartStatus() {
        return startStatus;
    }

    public int getApplyTimeType() {
        return applyTimeType;
    }

    public int getApplyRule() {
        return applyRule;
    }

    public int getApplyTimes() {
        return applyTimes;
    }

    public int getGivenTimeType() {
        return givenTimeType;
    }

    public int getRebateGivenType() {
        return rebateGivenType;
    }

    public String getRebateCurrency() {
        return rebateCurrency;
    }

    public String getDesc() {
        return desc;
    }

    public List<Bonus_list_bean> getActivityStageList() {
        return activityStageList;
    }
}
