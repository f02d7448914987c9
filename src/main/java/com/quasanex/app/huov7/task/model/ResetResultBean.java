/*
 * Status code and message returned after a task reset request.
 */
package com.quasanex.app.huov7.task.model;

/**
 * Answer of task/reset.
 */
public class ResetResultBean {
    private int status; // 2: reset
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
