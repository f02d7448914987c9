package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled game grid of the home page, one list item: its games as pages of rows of three. */
public class SpecialGirdGameBean {
    private String title;
    private List<List<SpecialChildGirdCellBean>> specialGirdGameBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<SpecialChildGirdCellBean>> getSpecialGirdGameBean() {
        return specialGirdGameBean;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * item.
     */
    public void setSpecialGirdGameBean(List<List<SpecialChildGirdCellBean>> specialGirdGameBean) {
        this.specialGirdGameBean = specialGirdGameBean;
    }
}
