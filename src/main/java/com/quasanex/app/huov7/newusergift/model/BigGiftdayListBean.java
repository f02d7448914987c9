package com.quasanex.app.huov7.newusergift.model;

/** A daily task of the big gift (shown by NewUserBigGiftMissionAdapter). */
public class BigGiftdayListBean {
    /**
     * Sent back as GetScoreBean's taskKey to take this task's points.
     */
    private String taskKey;
    private String title;
    private int score;
    private int status; // 0 to do, 1 points to take, 2 taken

    public String getTaskKey() {
        return taskKey;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }
}
