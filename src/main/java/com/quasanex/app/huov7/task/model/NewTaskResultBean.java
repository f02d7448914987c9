package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of the newbie task list.
 */
public class NewTaskResultBean {
    private List<NewTaskBean> list;
    /**
     * Kept apart from list; the easter egg is not one of the tasks.
     */
    private boolean taskEggIsCompleted; // the easter egg is unlocked

    public List<NewTaskBean> getList() {
        return list;
    }

    public boolean isTaskEggIsCompleted() {
        return taskEggIsCompleted;
    }
}
