package com.quasanex.app.huov7.game_activites.model;

import java.util.ArrayList;

/**
 * Answer of game/activityServerRoleInfo: the servers of the small account and their roles.
 */
public class ApplyRewardServerAndRoleResultBean {
    /**
     * One entry per server, each with its own role list.
     */
    private ArrayList<ServerAndRoleListBean> list;

    public ArrayList<ServerAndRoleListBean> getList() {
        return list;
    }
}
