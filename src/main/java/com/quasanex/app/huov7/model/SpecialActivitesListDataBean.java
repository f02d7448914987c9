package com.quasanex.app.huov7.model;

import java.util.List;

/** A topic block of the home page and the position (blowPosition) where it is shown. */
public class SpecialActivitesListDataBean {
    private String title;
    private int blowPosition;
    private List<SpecialActivitesGameBean> list;

    public String getTitle() {
        return title;
    }

    /**
     * 0 when the key is missing, which can not be told apart from a real position 0.
     */
    public int getBlowPosition() {
        return blowPosition;
    }

    public List<SpecialActivitesGameBean> getList() {
        return list;
    }
}
