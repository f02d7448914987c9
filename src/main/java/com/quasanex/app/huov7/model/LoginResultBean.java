package com.quasanex.app.huov7.model;

/** The answer of a login or register: the user's tokens, id and real-name state. */
public class LoginResultBean {
    private String mem_id;
    /**
     * user_token and cp_user_token are separate tokens; keep them apart.
     */
    private String user_token;
    private String cp_user_token;
    /**
     * Both int flags default to 0 when the answer lacks them.
     */
    private int identifyStatus;
    private int isCheckLoginPeriod;

    public String getMem_id() {
        return mem_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public int getIsCheckLoginPeriod() {
        return isCheckLoginPeriod;
    }
}
