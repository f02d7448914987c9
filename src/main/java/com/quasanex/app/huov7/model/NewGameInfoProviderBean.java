package com.quasanex.app.huov7.model;

import java.util.List;

/** The news block of the new-game tab: one list item holding all news entries. */
public class NewGameInfoProviderBean {
    /**
     * Null until setDataList is called; the given list is stored, not copied.
     */
    private List<NewGameInfoDataBean> dataList;

    public List<NewGameInfoDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<NewGameInfoDataBean> dataList) {
        this.dataList = dataList;
    }
}
