/*
 * No setter or constructor assigns these fields, so each keeps its default (null, 0 or false)
 * unless written directly, as by a reflection-based parser. Callers therefore have to allow for
 * null lists and strings.
 */
package com.quasanex.app.huov7.vip.model;

import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.task.model.DailyTaskBean;
import java.util.ArrayList;

/**
 * The VIP centre of a user: vipStatus 0 none, 1 expired, 2 active; isYearVip 1 for a yearly VIP;
 * the growth values of the level; the extra points and money VIP gave; the activities and the
 * daily tasks; and texts shown in the privilege dialogs.
 */
public class VipInfoBean {
    private boolean isShowVipAccess;
    /**
     * Items of the type VipImageHolderView shows as banner pages.
     */
    private ArrayList<HuodongNoticeBean> activityInfo;
    private String vipRecycleAccountText;
    private String vipDealCostTextNew;
    private int remainDays;
    private String avatar;
    private String nickname;
    private int vipStatus;
    private String firstBuyText;
    private int level;
    /**
     * An int here, unlike the boolean of the same name in ExtentionVipInfo; compare it with 1.
     */
    private int isYearVip;
    /**
     * Text here, while ExtentionVipInfo keeps its expireTime as a long in seconds; the two cannot
     * be compared directly.
     */
    private String expireTime;
    private String extraScore;
    private String saveMoney;
    private int experienceToday;
    /**
     * Only raw values are held: nothing here relates experienceValue to the level bounds or checks
     * that current is below next.
     */
    private int experienceValue;
    private int currentExperienceLevelVal;
    private int nextExperienceLevelVal;
    /**
     * The same item type that VipDailyTaskProvider binds as a task row.
     */
    private ArrayList<DailyTaskBean> dayTaskData;

    public boolean isShowVipAccess() {
        return isShowVipAccess;
    }

    public ArrayList<HuodongNoticeBean> getActivityInfo() {
        return activityInfo;
    }

    public String getVipRecycleAccountText() {
        return vipRecycleAccountText;
    }

    public String getVipDealCostTextNew() {
        return vipDealCostTextNew;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public String getFirstBuyText() {
        return firstBuyText;
    }

    public int getLevel() {
        return level;
    }

    public int getIsYearVip() {
        return isYearVip;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExtraScore() {
        return extraScore;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public int getExperienceToday() {
        return experienceToday;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public int getCurrentExperienceLevelVal() {
        return currentExperienceLevelVal;
    }

    public int getNextExperienceLevelVal() {
        return nextExperienceLevelVal;
    }

    public ArrayList<DailyTaskBean> getDayTaskData() {
        return dayTaskData;
    }
}
