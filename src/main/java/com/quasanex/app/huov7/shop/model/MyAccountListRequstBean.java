package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/get_accounts: the game whose small accounts are listed.
 */
public class MyAccountListRequstBean extends BaseRequestBean {
    /**
     * Null until set. The game is sent as text, not as an int.
     */
    private String gameid;

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }
}
