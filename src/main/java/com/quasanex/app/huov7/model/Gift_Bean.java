/*
 * Wraps the gift list in a data object whose list holds GiftListItemNewBean items; neither level
 * has a default, so check both for null.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of gameGift/list and gameGift/chargeGiftList. */
public class Gift_Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftListItemNewBean> list;

        public List<GiftListItemNewBean> getList() {
            return list;
        }
    }
}
