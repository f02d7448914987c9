package com.quasanex.app.huov7.pay;

import android.content.Context;

import java.util.HashMap;

/** The server's page for paying back a recycled small account (a ChargeActivityForWap for a recycle id). */
public class RedeemActivityForWap extends ChargeActivityForWap {

    /**
     * Opens the redeem page with the recycle id sent under the parameter name "recycleId".
     */
    public static void start(Context context, String url, String title, String recycleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("recycleId", recycleId);
        open(context, RedeemActivityForWap.class, url, title, params);
    }
}
