package com.quasanex.app.huov7.model;

import java.util.List;

/** A category grid of the home list: its title, category id and games. */
public class MainGameGridBean {
    private String title;
    /**
     * typeId is text, and the grid's items are ClassifyGameBean, not GameBean.
     */
    private String typeId;
    private List<ClassifyGameBean> list;

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public List<ClassifyGameBean> getList() {
        return list;
    }
}
