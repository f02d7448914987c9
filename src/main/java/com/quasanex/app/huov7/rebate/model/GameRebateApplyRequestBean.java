/*
 * Carries the fields of one rebate application on top of BaseRequestBean. It has setters only, so
 * callers fill every field they need before passing it on.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;
import java.util.List;

/** A rebate application for the orders ids, with the game server and role it is for. */
public class GameRebateApplyRequestBean extends BaseRequestBean {
    /**
     * Set as a whole list; the bean keeps the caller's list object itself.
     */
    private List<String> ids;
    private String server;
    private String serverid;
    private String roleid;
    private String role;
    private String remark;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
