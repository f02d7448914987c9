package com.quasanex.app.huov7.task.model;

/**
 * A growth task; sort is set on the client.
 */
public class AchievementTaskBean {
    private String task_pcode;
    private int sort;

    public String getTask_pcode() {
        return task_pcode;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
