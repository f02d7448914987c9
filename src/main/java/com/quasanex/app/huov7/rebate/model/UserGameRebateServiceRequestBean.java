package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

/** Asks for the servers (or, with service_id, the roles) the user charged in a game on a date. */
public class UserGameRebateServiceRequestBean extends BaseRequestBean {
    private String game_id;
    /**
     * Leave service_id unset to get the servers. Set it to get the roles on that server.
     */
    private String service_id;
    private String date;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
