/*
 * Collects one activity application for submission: the chosen small account, server, role, ticked
 * stages and user remark, each filled through its own setter before the bean is sent. The date and
 * payId fields matter only for the activity types noted beside them.
 */
package com.quasanex.app.huov7.game_activites.model;

import com.game.sdk.domain.BaseRequestBean;
import java.util.List;

/**
 * Body of game/activityApplyCommit.
 */
public class ApplyRewardSubmitRequestBean extends BaseRequestBean {
    private long activityId;
    /**
     * This is a long here, while the server-and-role and stage request bodies carry mgMemId as a
     * String, so convert when moving it between them.
     */
    private long mgMemId;
    private String serverName;
    private String roleName;
    private String roleId;
    /**
     * Holds one entry per chosen stage, each with only the prizes ticked in it.
     */
    private List<ApplyStateRequestBean> stageList;
    private String userRemark;
    private String date; // activity types 1 and 3 only
    private long payId; // the chosen order, type 3 only

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setMgMemId(long mgMemId) {
        this.mgMemId = mgMemId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setStageList(List<ApplyStateRequestBean> stageList) {
        this.stageList = stageList;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPayId(long payId) {
        this.payId = payId;
    }
}
