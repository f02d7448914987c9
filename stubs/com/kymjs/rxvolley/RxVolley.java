// Stand-in for RxVolley (com.kymjs.rxvolley, not served by any registry): builds a request and
// hands it to the RequestQueue, which sends it through OkHttp off the main thread and calls back
// on the main thread (onPreStart too).
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.kymjs.rxvolley.http.RequestQueue;
import com.kymjs.rxvolley.http.RetryPolicy;

public class RxVolley {
    /** The timeout of a request that names no RetryPolicy; it is not retried. */
    private static final int DEFAULT_TIMEOUT_MS = 15 * 1000;

    private static RequestQueue requestQueue;

    /** The queue set by setRequestQueue, or else one over a plain OkHttpClient. */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = RequestQueue.newRequestQueue(null, null);
        }
        return requestQueue;
    }

    public static synchronized boolean setRequestQueue(RequestQueue queue) {
        requestQueue = queue;
        return true;
    }

    /** POSTs the parameters to url. */
    public static void post(String url, HttpParams params, HttpCallback callback) {
        Builder builder = new Builder();
        builder.url(url);
        builder.params(params);
        builder.httpMethod(RequestQueue.METHOD_POST);
        builder.callback(callback);
        builder.doTask();
    }

    public static class Builder {
        private String url;
        private HttpParams params;
        private Object tag;
        private HttpCallback callback;
        private RetryPolicy retryPolicy;
        private int method = RequestQueue.METHOD_GET;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** Whether the answer may be cached; no cache is kept, so every request is sent. */
        public Builder shouldCache(boolean shouldCache) {
            return this;
        }

        public Builder params(HttpParams params) {
            this.params = params;
            return this;
        }

        /** The tag that RequestQueue.cancelAll names. */
        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder callback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** RequestQueue.METHOD_GET (the default; parameters go in the query) or METHOD_POST (a form). */
        public Builder httpMethod(int method) {
            this.method = method;
            return this;
        }

        /** Sends the request. */
        public void doTask() {
            // onPreStart, like the answers, runs on the main thread (a loading dialog needs it).
            if (callback != null && Looper.myLooper() == Looper.getMainLooper()) {
                callback.onPreStart();
            } else if (callback != null) {
                new Handler(Looper.getMainLooper()).post(callback::onPreStart);
            }
            getRequestQueue().add(method, url, params != null ? params : new HttpParams(), tag,
                    retryPolicy != null ? retryPolicy : new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 0, 1f),
                    callback);
        }
    }
}
