package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of the newbie and daily task lists.
 */
public class NewTaskRequestBean extends BaseRequestBean {
    /**
     * Stays 0 unless it is set; 1 asks for the completed tasks only.
     */
    private int status; // 1: the completed tasks

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
