package com.quasanex.app.huov7.newusergift.model;

import java.util.List;

/** The recharge cards a new user can take. */
public class GiftCardListResultBean {
    /**
     * Null when the response has no list key.
     */
    private List<GiftCardResultBean> list;

    public List<GiftCardResultBean> getList() {
        return list;
    }
}
