/*
 * Growth task row. Its server fields are read-only, and sort is the only field with a setter, so
 * the client can order the tasks.
 */
package com.quasanex.app.huov7.task.model;

/**
 * A growth task; sort is set on the client.
 */
public class AchievementTaskBean {
    private String task_id;
    /**
     * Named like ClaimScoreRequestBean's task_code and task_pcode fields.
     */
    private String task_code;
    private String task_pcode;
    private int is_completed; // 1: not done yet
    private int is_took; // 1: score to claim, 2: claimed
    private int score;
    private int sort;

    public String getTask_id() {
        return task_id;
    }

    public String getTask_code() {
        return task_code;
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

    public String getTask_pcode() {
        return task_pcode;
    }

    public int getSort() {
        return sort;
    }

    /**
     * The only setter; nothing else here changes after the answer is read.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
}
