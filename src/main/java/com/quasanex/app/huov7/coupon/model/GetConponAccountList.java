package com.quasanex.app.huov7.coupon.model;

import java.util.List;

/** The user's small accounts for a coupon batch. */
public class GetConponAccountList {
    /**
     * Each entry's took tells whether that account already has the coupon.
     */
    private List<ConponAccountBean> list;

    public List<ConponAccountBean> getList() {
        return list;
    }
}
