package com.quasanex.app.huov7.smallaccountrecycle.model;

import java.util.List;

/**
 * The data of TransferGame/gameAccountDetail: the game's small accounts that can be exchanged.
 */
public class SwitchSelectSmallAccountResultBean {
    /**
     * Not initialised here, so it is null when the data carries no list.
     */
    private List<SwitchSelectSmallAccountBean> list;

    public List<SwitchSelectSmallAccountBean> getList() {
        return list;
    }
}
