/*
 * Answer holding the growth tasks under list.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of task/growTask/access.
 */
public class AchievementTaskResultBean {
    private List<AchievementTaskBean> list;

    public List<AchievementTaskBean> getList() {
        return list;
    }
}
