/*
 * One page of score flow records: a count alongside the ScoreDetailBean rows of that page.
 */
package com.quasanex.app.huov7.task.model;

import com.quasanex.app.huov7.model.ScoreDetailBean;
import java.util.List;

/**
 * Answer of amount/scoreFlowList.
 */
public class ScoreBalanceResultBean {
    private int count;
    private List<ScoreDetailBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreDetailBean> getList() {
        return list;
    }
}
