/*
 * Runs each RxVolley request as one blocking OkHttp call, on a copy of the shared client that
 * carries the timeout the request asks for.
 */
package com.welvivex.rxvolley;

import com.kymjs.rxvolley.http.HttpStack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Carries RxVolley's requests over the given OkHttpClient, with each request's timeout. */
public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response execute(Request request, int timeoutMs) throws IOException {
        // newBuilder makes a client that shares the original's settings and pool, so the per-call
        // timeouts never change the shared client.
        return client.newBuilder()
                .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build().newCall(request).execute();
    }
}
