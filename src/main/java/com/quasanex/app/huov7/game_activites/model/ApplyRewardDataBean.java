package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;

/**
 * Answer of game/activitySmallAccountList: the activity and the user's small accounts.
 */
public class ApplyRewardDataBean {
    /**
     * Same codes as Game_Order_Detail_bean.activityType; only types 1 and 3 send a recharge date
     * in later requests.
     */
    private int type; // 1 single-day total, 2 multi-day total, 3 single recharge
    private String name;
    private String startDate; // yyyy/MM/dd
    private String endDate; // yyyy/MM/dd, or a text holding "永久" for no end
    /**
     * This is seconds; multiply by 1000L before handing it to Date or Calendar, which count
     * milliseconds.
     */
    private long locationTime; // seconds, the day the date picker opens on
    private int givenTimeType; // when the reward is given (1..5, see the apply screen)
    private ArrayList<SmallAccountBean> smallAccountList;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public int getGivenTimeType() {
        return givenTimeType;
    }

    public ArrayList<SmallAccountBean> getSmallAccountList() {
        return smallAccountList;
    }
}
