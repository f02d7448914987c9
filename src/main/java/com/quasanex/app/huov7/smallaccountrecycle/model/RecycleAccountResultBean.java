package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of gameAccount/recycle/access: the games with recyclable small accounts.
 */
public class RecycleAccountResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<RecycleAccountItemBean> list;

    public List<RecycleAccountItemBean> getList() {
        return list;
    }
}
