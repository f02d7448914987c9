package com.quasanex.app.huov7.model;

import java.util.List;

/** The home page's top banner, one list item. */
public class TjAdTop {
    private List<AdImage> bannerList;

    /**
     * Keeps the given list itself, not a copy.
     */
    public TjAdTop(List<AdImage> bannerList) {
        this.bannerList = bannerList;
    }

    public List<AdImage> getBannerList() {
        return bannerList;
    }
}
