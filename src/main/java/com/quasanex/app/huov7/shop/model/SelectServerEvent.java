package com.quasanex.app.huov7.shop.model;

/**
 * Posted when the server of a small account for sale is picked or typed in.
 */
public class SelectServerEvent {
    /**
     * Posted as given, whether picked from the list or typed in.
     */
    public final String serverName;

    public SelectServerEvent(String serverName) {
        this.serverName = serverName;
    }
}
