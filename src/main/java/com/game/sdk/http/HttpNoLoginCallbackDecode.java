package com.game.sdk.http;

import android.content.Context;

/**
 * The callback of a request that also runs for a guest: a "not logged in" answer goes to
 * onFailure like any other, without a toast.
 */
public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        // true marks this callback as one that also runs for a guest, as the class comment says.
        super(context, authkey, true);
    }
}
