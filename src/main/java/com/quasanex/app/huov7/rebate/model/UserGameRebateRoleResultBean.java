package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/** The roles the user charged with on a server and date. */
public class UserGameRebateRoleResultBean {
    /**
     * With no setter, list stays null unless the response fills it, so check it before use.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String role_id;
        private String role_name;

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
