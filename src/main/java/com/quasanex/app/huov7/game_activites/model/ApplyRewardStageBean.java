package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;

/**
 * One reward stage of an activity application. prizeContent comes from the server; list holds the
 * same prizes wrapped for ticking, and type, reachStandard and checked are set on the client.
 */
public class ApplyRewardStageBean {
    private long activityStageId;
    /**
     * The server sends this as text; parse it before comparing amounts as numbers.
     */
    private String amount; // the recharge amount the stage needs
    /**
     * The stage JSON does not carry this; the client copies the activity type in.
     */
    private int type; // the activity type
    private int prizeType; // 1: all prizes given, else pick prizeNum of them
    private int prizeNum;
    private int givenType; // 1 mail, 2 direct, 3 CDK
    private String cdkDesc; // how to redeem the CDK
    private ArrayList<String> prizeContent;
    /**
     * Created empty so prizes can be appended at once; the client fills it from prizeContent.
     */
    private ArrayList<ContentBean> list = new ArrayList<>();
    /**
     * Set on the client; tells reached stages from those not reached.
     */
    private boolean reachStandard;
    /**
     * Whether the user chose this stage; with applyRule 1 only one stage may stay checked.
     */
    private boolean checked;

    public long getActivityStageId() {
        return activityStageId;
    }

    public String getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public int getGivenType() {
        return givenType;
    }

    public String getCdkDesc() {
        return cdkDesc;
    }

    public ArrayList<String> getPrizeContent() {
        return prizeContent;
    }

    public ArrayList<ContentBean> getList() {
        return list;
    }

    public boolean isReachStandard() {
        return reachStandard;
    }

    public void setReachStandard(boolean reachStandard) {
        this.reachStandard = reachStandard;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
