package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of TransferGame/gameList: one page of games.
 */
public class SwitchGameListResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<SwitchGameListBean> list;

    public List<SwitchGameListBean> getList() {
        return list;
    }
}
