package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of gameAccount/recycle/myRecycle: the recycle records of one type.
 */
public class RecycleRecordResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<RecycleRecordItemBean> list;

    public List<RecycleRecordItemBean> getList() {
        return list;
    }
}
