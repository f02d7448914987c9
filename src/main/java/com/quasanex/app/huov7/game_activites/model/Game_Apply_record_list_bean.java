/*
 * Holds one row of the user's application record. The server fills the read-only fields, and the
 * client keeps the expand flag, the only field with a setter.
 */
package com.quasanex.app.huov7.game_activites.model;

/**
 * One of the user's activity applications; expand is the client's show-reason state.
 */
public class Game_Apply_record_list_bean {
    private long id;
    private String icon;
    private String gameName;
    private String activityName;
    /**
     * The value is in seconds, so multiply it by 1000 before passing it to Java's
     * millisecond-based date APIs.
     */
    private long applyTime; // seconds
    private int status; // 1 pending, 2 approved, 3 failed, 4 done
    private String statusDesc;
    private String failReason;
    private boolean expand;

    public long getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getFailReason() {
        return failReason;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
