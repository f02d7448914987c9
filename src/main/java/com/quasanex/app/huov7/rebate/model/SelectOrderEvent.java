package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/** Posted with the orders chosen for a rebate (null when only the selection changed). */
public class SelectOrderEvent {
    /**
     * Null means only the selection changed, so check it before iterating.
     */
    public List<GameRebateOrderListResualtBean.ListBean> listBeen;

    public SelectOrderEvent(List<GameRebateOrderListResualtBean.ListBean> listBeen) {
        this.listBeen = listBeen;
    }
}
