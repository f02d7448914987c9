// Part of the rxvolley stand-in (com.kymjs.rxvolley, not served by any registry): what carries a
// request to the server. com.welvivex.rxvolley.OkHttpStack is the app's one, over OkHttp.
package com.kymjs.rxvolley.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpStack {
    /** Sends the request; the whole call may take at most timeoutMs. */
    Response execute(Request request, int timeoutMs) throws IOException;
}
