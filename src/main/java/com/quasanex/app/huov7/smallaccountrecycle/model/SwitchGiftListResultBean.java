package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of TransferGame/transferGameGiftList: the gifts of the game.
 */
public class SwitchGiftListResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<SwitchGiftListBean> list;

    public List<SwitchGiftListBean> getList() {
        return list;
    }
}
