/*
 * Holds a server list reply: list has one ListBean per server, pairing server_id with server_name,
 * and each getter just returns the parsed value.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/** The servers the user charged in on a date. */
public class UserGameRebateServiceResultBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String server_id;
        private String server_name;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }
    }
}
