package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of TransferGame/transferGameList: the exchange records of one type.
 */
public class RecycleSwitchRecordResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<RecycleSwitchRecordItemBean> list;

    public List<RecycleSwitchRecordItemBean> getList() {
        return list;
    }
}
