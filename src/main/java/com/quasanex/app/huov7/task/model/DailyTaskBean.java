package com.quasanex.app.huov7.task.model;

/**
 * A daily task; sort is set on the client.
 */
public class DailyTaskBean {
    /**
     * A daily row's name is looked up by task_code, while the claim sends both codes.
     */
    private String task_code;
    private String task_pcode;
    private int is_completed; // 1: not done yet
    /**
     * Read only once the task is done; then any value other than 1 shows the task as claimed.
     */
    private int is_took; // 1: score to claim
    private int score;
    private int sort;

    public String getTask_code() {
        return task_code;
    }

    public String getTask_pcode() {
        return task_pcode;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public int getIs_took() {
        return is_took;
    }

    public int getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
