package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * A game server and the roles the small account has on it.
 */
public class ServerAndRoleListBean {
    private String serverName;
    /**
     * The roles on this one server; the submit body takes serverName and a role from here.
     */
    private List<RoleBean> roleInfoList;

    public String getServerName() {
        return serverName;
    }

    public List<RoleBean> getRoleInfoList() {
        return roleInfoList;
    }
}
