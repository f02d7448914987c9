package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled topic block of the home page, one list item. */
public class SpetialActivitesTitleBean {
    private String title;
    private List<SpecialActivitesGameBean> list;

    /**
     * Keeps the given list itself, not a copy; changes made to it later show in this item.
     */
    public SpetialActivitesTitleBean(String title, List<SpecialActivitesGameBean> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<SpecialActivitesGameBean> getList() {
        return list;
    }
}
