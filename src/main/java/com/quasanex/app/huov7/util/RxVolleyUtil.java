/*
 * Sends HTTP requests through RxVolley with one shared retry policy. request posts without any
 * checks. requestWithNetworkCheck checks connectivity first, then either sends an uncached request
 * tagged with its URL or fails the callback at once. requestWithDialog attaches a NetRequest for
 * the URL to its callback and then takes the checked path.
 */
package com.quasanex.app.huov7.util;

import android.util.Log;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.http.RetryPolicy;
import com.welvivex.application.BaseApplication;

public class RxVolleyUtil {

    /**
     * 15000 ms timeout, 1 retry and backoff multiplier 1.0, so the retry gets the same 15 s
     * timeout.
     */
    private static RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);

    /**
     * 弹框进度请求
     */
    public static void requestWithDialog (String url, HttpParams httpParams, final HttpJsonCallBackDialog cb) {

        // The NetRequest is set before sending, so it is in place before any callback runs.
        cb.setNetRequest(NetRequest.of(url));
        requestWithNetworkCheck(url, httpParams, cb);
    }

    /**
     * 静默请求
     */
    public static void request (String url, HttpParams httpParams, HttpCallback cb) {
        RxVolley.Builder builder = new RxVolley.Builder();
        builder.retryPolicy(retryPolicy);
        builder.url(url);
        builder.params(httpParams);
        // Only this method sets POST explicitly; requestWithNetworkCheck uses the builder's
        // default method.
        builder.httpMethod(RequestQueue.METHOD_POST);
        builder.callback(cb);
        builder.doTask();
    }

    public static void requestWithNetworkCheck (final String url, HttpParams params, final HttpCallback callback) {
        if (BaseAppUtil.isNetworkConnected (BaseApplication.getInstance ())) {

            RxVolley.Builder builder = new RxVolley.Builder ();
            Log.e ("", "getHttp: 重连了一次");
            builder.retryPolicy (retryPolicy);
            builder.url (url);
            if (params == null) {
                // A null params is replaced with an empty HttpParams before it is passed to the
                // builder.
                params = new HttpParams ();
            }
            builder.params (params);
            //设置我们自定义的tag，可以根据tag取消我们的请求
            builder.setTag (url);
            builder.shouldCache(false);
            builder.callback (callback);
            builder.doTask ();
        } else {
            // When offline, the callback receives failure code 502 immediately and no request is
            // queued.
            callback.onFailure (502,"手机可能未连接网络","由于无网络，再请求前被拦截");
        }
    }
}
