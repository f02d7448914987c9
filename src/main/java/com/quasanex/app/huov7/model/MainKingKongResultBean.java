package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of homepage/customList: the icon entries of the home page. */
public class MainKingKongResultBean {
    private List<DataBean> data;

    public MainKingKongResultBean(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** An icon entry. */
    public static class DataBean {
    }
}
