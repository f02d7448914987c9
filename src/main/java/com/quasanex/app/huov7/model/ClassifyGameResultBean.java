package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of homepage/classifyRecommend: one grid per category. */
public class ClassifyGameResultBean {
    /**
     * One MainGameGridBean per category; null when the answer carries no data.
     */
    private List<MainGameGridBean> data;

    public List<MainGameGridBean> getData() {
        return data;
    }
}
