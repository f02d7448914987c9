package com.quasanex.app.huov7.shop.model;

import java.util.List;

/**
 * The whole answer of deal/account/getroleinfo: the servers on which a small account has roles.
 */
public class AccountServerListBean {
    /**
     * A String here, unlike the int code of EditCheckResultBean, so compare it as text.
     */
    private String code;
    private List<ServerBean> data;

    public String getCode() {
        return code;
    }

    /**
     * Null when the answer holds no data.
     */
    public List<ServerBean> getData() {
        return data;
    }

    public static class ServerBean {
        private String servername;

        public String getServername() {
            return servername;
        }
    }
}
