package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of search/hotList: the hot-searched games. */
public class SearchHotListResultBean {
    /**
     * Not assigned in this class; check for null before showing the list.
     */
    private List<SearchHotBean> data;

    public List<SearchHotBean> getData() {
        return data;
    }
}
