package com.quasanex.app.huov7.model;

import java.util.List;

/** A block of recent new games shown as one list item, with or without its title. */
public class NewGameRecentProviderBean {
    /**
     * No setters, so both fields stay null and false unless filled from outside.
     */
    private List<NewGameFirstReleaseDataBean> dataList;
    private boolean showTitle;

    public List<NewGameFirstReleaseDataBean> getDataList() {
        return dataList;
    }

    public boolean isShowTitle() {
        return showTitle;
    }
}
