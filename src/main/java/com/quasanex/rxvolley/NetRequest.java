/*
 * Wraps RxVolley requests in a fluent builder: of creates a request, setParams, setEnabled and
 * showLoadingDialog configure it, and request or requestWithRetry send it. Both send paths check
 * connectivity first; with no connection they report code 502 to the callback and skip the
 * network. The tag groups requests in the queue and falls back to the callback, then to the URL.
 * The static fields signEnabled and longTimeout are shared by every instance.
 */
package com.quasanex.rxvolley;

import android.app.Activity;
import android.app.Dialog;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RequestQueue;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;
import com.welvivex.manager.AppManager;
import com.welvivex.rxvolley.LoadingDialogView;
import com.welvivex.security.HttpEncrypt;

public class NetRequest {
    /**
     * Set through tagOf, so requests created for the same owner object get equal tags.
     */
    private Object tag;
    private boolean enabled = true;
    private boolean shouldCache = false;
    private HttpParams params;
    private Dialog loadingDialog;

    private NetRequest(Object tag) {
        if (tag != null) {
            this.tag = tagOf(tag);
        }
    }

    /**
     * Joins the class's simple name with the hash code; for example, an object of class
     * MainActivity with hash 12345 gives "MainActivity12345", and null gives null.
     */
    public static Object tagOf(Object module) {
        if (module == null) {
            return null;
        }
        return module.getClass().getSimpleName() + module.hashCode();
    }

    public static NetRequest of(Object tag) {
        return new NetRequest(tag);
    }

    /**
     * Getting and setting the queue are both synchronized on the class, so they cannot interleave.
     */
    public static synchronized RequestQueue getRequestQueue() {
        return RxVolley.getRequestQueue();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static synchronized boolean setRequestQueue(RequestQueue newRequestQueue) {
        boolean success = RxVolley.setRequestQueue(newRequestQueue);
        return success;
    }

    public HttpParams getParams() {
        return params;
    }

    public NetRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
    private static boolean signEnabled;
    /**
     * Static, so it changes the timeout for every later retry request, not just one instance.
     */
    public static  boolean longTimeout=false;
    /**
     * The dialog is only created here when a current activity exists, otherwise it stays null; it
     * is stored for getLoadingDialog, not shown.
     */
    public NetRequest showLoadingDialog(boolean isCancelable) {
        Activity topActivity= AppManager.getInstance().currentActivity();
        if (topActivity != null) {
            loadingDialog = new LoadingDialogView(topActivity);
            loadingDialog.setCancelable(isCancelable);
        }
        return this;
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public void request(String url, HttpJsonCallBackDialog callBack) {
        if (tag == null) {
            tag = callBack;
        }
        // The callback is given this request before sending, so it holds the request while it
        // runs.
        callBack.setNetRequest(this);
        doRequest(url, callBack);
    }


    public void requestWithRetry(String url, HttpJsonCallBackDialog callBack) {
        if (tag == null) {
            tag = callBack;
        }
        callBack.setNetRequest(this);
        doRequestWithRetry(url, callBack);
    }
    /**
     * 执行请求
     */
    public void doRequest(String url, HttpCallback callBack) {
        signParams(params);
        appendParams(url, params);
        if (BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())) {
            RxVolley.Builder builder = new RxVolley.Builder();
            builder.url(url);
            builder.shouldCache(shouldCache);
            // A null params field is replaced with an empty set, so the builder always gets a
            // params object.
            builder.params(params == null ? new HttpParams() : params);
            builder.setTag(tag != null ? tag : url);
            builder.callback(callBack);
            builder.doTask();
        } else {
            // 502 is a local code: no response was received, the request was stopped before
            // sending.
            callBack.onFailure(502, "手机可能未连接网络", "由于无网络，再请求前被拦截");
        }
    }

    public void doRequestWithRetry(String url, HttpCallback callBack) {
        signParams(params);
        appendParams(url, params);
        if (BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())) {
            RxVolley.Builder builder = new RxVolley.Builder();
            builder.url(url);
            builder.shouldCache(shouldCache);
            // Arguments are timeout in ms, retry count and backoff: 15 000 ms normally or 300 000
            // ms when longTimeout is set, with zero retries, so the request is tried once.
            builder.retryPolicy(new DefaultRetryPolicy(longTimeout?5*60*1000:15 * 1000, 0, 1.0F));
            builder.params(params == null ? new HttpParams() : params);
            // The retry path always sends POST, while doRequest leaves the method at the builder's
            // default.
            builder.httpMethod(RequestQueue.METHOD_POST);
            builder.setTag(tag != null ? tag : url);
            builder.callback(callBack);
            builder.doTask();
        } else {
            callBack.onFailure(502, "手机可能未连接网络", "由于无网络，再请求前被拦截");
        }
    }


    /**
     * Does nothing unless signEnabled is set; when it is, it signs the params with the login sign
     * key and adds the result under "sign".
     */
    public static void signParams(HttpParams params) {
        if(signEnabled){
            String sign = HttpEncrypt.sign(params, LoginControl.getSignKey());
            if(params==null){
                params=new HttpParams();
            }
            params.put("sign",sign);
        }
    }

    public void appendParams(String url, HttpParams params){
        if (params == null) {
            params = new HttpParams();
        }
        StringBuffer buffer=new StringBuffer(url);
        buffer.append(params.getUrlParams());

    }

}
