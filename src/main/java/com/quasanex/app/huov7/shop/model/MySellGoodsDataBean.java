package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * One page of my goods for sale, the id to ask the next page from, and the goods count per status
 * (a JSON object whose keys are the status numbers, so Gson gives a map of String to Double).
 */
public class MySellGoodsDataBean {
    private List<GoodsModelNew> list;
    /**
     * Pass it to MySellGoodsRequestBean.setLastId to get the page after this one.
     */
    private String lastId;
    /**
     * Cast to Map. The values are Double, e.g. 3.0 for three goods.
     */
    private Object dataStatistics;

    public List<GoodsModelNew> getList() {
        return list;
    }

    public String getLastId() {
        return lastId;
    }

    public Object getDataStatistics() {
        return dataStatistics;
    }
}
