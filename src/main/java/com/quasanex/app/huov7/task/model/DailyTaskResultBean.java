package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of the daily task list.
 */
public class DailyTaskResultBean {
    private List<DailyTaskBean> list;

    /**
     * Returned as parsed, not copied, so sorting it in place reorders this bean's list.
     */
    public List<DailyTaskBean> getList() {
        return list;
    }
}
