package com.quasanex.app.huov7.model;

import android.net.NetworkInfo;

/** Posted when the network connection changes; carries the new network info. */
public class NetworkStateChangeEvent {
    /**
     * Stored as given, including null, so read it with a null check.
     */
    private NetworkInfo networkInfo;

    public NetworkStateChangeEvent(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }
}
