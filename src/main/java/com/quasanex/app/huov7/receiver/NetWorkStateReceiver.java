/*
 * Turns connectivity broadcasts into NetworkStateChangeEvent posts on the default EventBus, so
 * subscribers learn of network changes without a receiver of their own.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quasanex.app.huov7.model.NetworkStateChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered for CONNECTIVITY_ACTION; posts a NetworkStateChangeEvent with the active network
 * (or the network the broadcast names when none is active).
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no active network the broadcast's own extra is tried, so a lost connection can
        // still be reported.
        if (info == null) {
            info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        }
        // If neither source gives a NetworkInfo, nothing is posted.
        if (info != null) {
            EventBus.getDefault().post(new NetworkStateChangeEvent(info));
        }
    }
}
