package com.quasanex.app.huov7.newusergift.model;

import java.util.List;

/**
 * The new-user big gift: whether it was taken, the progress in percent, the points, the task
 * counts, the seconds left, and the daily and total tasks.
 */
public class BigGiftResultBean {
    private boolean took;
    /**
     * Percent, e.g. 40.5 for 40.5%, not a fraction of 1.
     */
    private float percent;
    private int score;
    private int taskCountCompleted;
    private int taskCount;
    /**
     * Seconds; multiply by 1000L for a millisecond countdown.
     */
    private long remainTime;
    private List<BigGiftdayListBean> dayTaskList;
    private List<BigGifttotalListBean> totalTaskList;

    public boolean isTook() {
        return took;
    }

    public float getPercent() {
        return percent;
    }

    public int getScore() {
        return score;
    }

    public int getTaskCountCompleted() {
        return taskCountCompleted;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public List<BigGiftdayListBean> getDayTaskList() {
        return dayTaskList;
    }

    public List<BigGifttotalListBean> getTotalTaskList() {
        return totalTaskList;
    }
}
