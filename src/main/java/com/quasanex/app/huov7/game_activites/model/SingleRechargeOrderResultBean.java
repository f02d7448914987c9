package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/** Answer of game/activityRechargeOrderList: the small account's recharge orders of that date. */
public class SingleRechargeOrderResultBean {
    /**
     * The orders come nested under data.list; the activity checks both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SingleRechargeOrderBean> list;

        public List<SingleRechargeOrderBean> getList() {
            return list;
        }
    }
}
