/*
 * Request body carrying one task id, set in the constructor and never changed.
 */
package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of task/resetCheck and task/reset.
 */
public class CheckResetBean extends BaseRequestBean {
    private String taskId;

    public CheckResetBean(String taskId) {
        this.taskId = taskId;
    }
}
