package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** A small account with the servers and roles it has in the game. */
public class Game_account_list_bean {
    private String smallAccountId;
    private String nickname;
    private List<String> serverList;
    private List<String> roleList;

    public String getSmallAccountId() {
        return smallAccountId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * serverList and roleList are separate lists; nothing here pairs a server with a role by
     * index.
     */
    public List<String> getServerList() {
        return serverList;
    }

    public List<String> getRoleList() {
        return roleList;
    }
}
