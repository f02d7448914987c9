package com.quasanex.app.huov7.shop.model;

/**
 * A server row in the server picker, and whether it is the current pick.
 */
public class ServerNameBean {
    public String serverName;
    /**
     * False by default, so a new row starts unpicked.
     */
    public boolean isSelected;
}
