package com.quasanex.app.huov7.model;

import java.util.List;

/** A titled game block of the home page (week hot, popular, editor's choice): pages of rows of three. */
public class ThisWeekHotGameBean {
    private String title;
    private List<List<GameBean>> weekHotGameBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<GameBean>> getWeekHotGameBean() {
        return weekHotGameBean;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show in this
     * item.
     */
    public void setWeekHotGameBean(List<List<GameBean>> weekHotGameBean) {
        this.weekHotGameBean = weekHotGameBean;
    }
}
