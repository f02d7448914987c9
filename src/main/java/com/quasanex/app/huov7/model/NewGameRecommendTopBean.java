package com.quasanex.app.huov7.model;

import java.util.List;

/** The banner of recommended new games, one list item. */
public class NewGameRecommendTopBean {
    /**
     * Null until set; the given list is stored, not copied.
     */
    private List<NewGameRecommendBean> recommendBeans;

    public List<NewGameRecommendBean> getRecommendBeans() {
        return recommendBeans;
    }

    public void setRecommendBeans(List<NewGameRecommendBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
    }
}
