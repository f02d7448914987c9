/*
 * Request body with the task code pair. Both fields start null and are set through setters; unlike
 * CheckResetBean, there is no constructor argument.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of task/score/claim.
 */
public class ClaimScoreRequestBean extends BaseRequestBean {
    private String task_code;
    private String task_pcode;

    public String getTask_code() {
        return task_code;
    }

    public void setTask_code(String task_code) {
        this.task_code = task_code;
    }

    public String getTask_pcode() {
        return task_pcode;
    }

    public void setTask_pcode(String task_pcode) {
        this.task_pcode = task_pcode;
    }
}
