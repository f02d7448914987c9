package com.quasanex.app.huov7.model;

import java.util.List;

/** The home banner group of homepage/bannerList. */
public class AdImageKeyBean {
    /**
     * This has no default, so it is null when the answer carries no banner list.
     */
    private List<AdImage> list;

    public List<AdImage> getList() {
        return list;
    }
}
