/*
 * Holds the list of new-game rebates decoded from the server's answer, returned as is.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.List;

/**
 * Answer of gloryVip/newGameRebate.
 */
public class NewGameRebateResultBean {
    private List<NewGameRebateBean> list;

    public List<NewGameRebateBean> getList() {
        return list;
    }
}
