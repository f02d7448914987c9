package com.quasanex.app.huov7.task.model;

/**
 * A daily task; sort is set on the client.
 */
public class DailyTaskBean {
    private String task_code;
    private int sort;

    public String getTask_code() {
        return task_code;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
