// Stand-in for rxvolley's RequestQueue (com.kymjs.rxvolley, not served by any registry): sends
// each request through its HttpStack (OkHttp) on a background thread, retries a request that got
// no answer as its RetryPolicy says, and calls the callback back on the main thread.
package com.kymjs.rxvolley.http;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.toolbox.NoCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestQueue {
    public static final int METHOD_GET = 0;
    public static final int METHOD_POST = 1;

    private final HttpStack stack;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "rxvolley");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Tags of the requests that have not called back yet (one entry a request). */
    private final List<Object[]> inFlight = new ArrayList<>();

    private RequestQueue(HttpStack stack) {
        this.stack = stack;
    }

    /** A queue over the given stack; with a null stack it uses a plain OkHttpClient. */
    public static RequestQueue newRequestQueue(NoCache cache, HttpStack stack) {
        if (stack == null) {
            OkHttpClient client = new OkHttpClient();
            stack = (request, timeoutMs) -> client.newBuilder()
                    .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .build().newCall(request).execute();
        }
        return new RequestQueue(stack);
    }

    /** Requests with this tag that have not answered yet will not call back. */
    public void cancelAll(Object tag) {
        synchronized (inFlight) {
            for (Object[] entry : inFlight) {
                if (Objects.equals(entry[0], tag)) {
                    entry[1] = Boolean.TRUE;
                }
            }
        }
    }

    public void add(int method, String url, HttpParams params, Object tag, RetryPolicy retryPolicy,
                    HttpCallback callback) {
        Object[] entry = {tag, Boolean.FALSE};
        synchronized (inFlight) {
            inFlight.add(entry);
        }
        Request request = buildRequest(method, url, params);
        executor.execute(() -> {
            String body = null;
            VolleyError error = null;
            int timeout = retryPolicy.getTimeoutMs();
            for (int attempt = 0; ; attempt++) {
                try (Response response = stack.execute(request, timeout)) {
                    body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        error = new VolleyError(response.code(), "HTTP " + response.code(), body);
                    }
                    break;
                } catch (IOException e) {
                    if (attempt >= retryPolicy.getMaxRetries()) {
                        error = new VolleyError(-1, e.toString(), null);
                        break;
                    }
                    // This stub multiplies the timeout, so 2500 ms with a multiplier of 1 stays
                    // 2500 ms on every retry. Volley's DefaultRetryPolicy adds the timeout times
                    // the multiplier instead, which turns 2500 into 5000.
                    timeout = (int) (timeout * retryPolicy.getBackoffMultiplier());
                }
            }
            String answer = body;
            VolleyError failure = error;
            mainHandler.post(() -> {
                synchronized (inFlight) {
                    inFlight.remove(entry);
                }
                if (entry[1] == Boolean.TRUE || callback == null) {
                    return;
                }
                if (failure != null) {
                    callback.onFailure(failure);
                } else {
                    callback.onSuccess(answer);
                }
            });
        });
    }

    private static Request buildRequest(int method, String url, HttpParams params) {
        if (method != METHOD_POST) {
            String query = params.getUrlParams().toString();
            if (url.contains("?") && query.startsWith("?")) {
                query = "&" + query.substring(1);
            }
            return new Request.Builder().url(url + query).get().build();
        }
        RequestBody body;
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getTextParams().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.getTextParams().entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.getFileParams()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
