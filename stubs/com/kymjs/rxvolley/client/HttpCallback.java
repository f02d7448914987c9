// Stand-in for rxvolley's HttpCallback (com.kymjs.rxvolley, not served by any registry): the
// callback of one request, called on the main thread.
package com.kymjs.rxvolley.client;

import com.kymjs.rxvolley.http.VolleyError;

public abstract class HttpCallback {

    /** Called on the main thread as the request goes out (posted there when sent from another thread). */
    public void onPreStart() {
    }

    /** The answer's body, for a 2xx status. */
    public void onSuccess(String t) {
    }

    /** A network error, a timeout or a non-2xx status; hands on to the three-argument form. */
    public void onFailure(VolleyError error) {
        onFailure(error.getErrorNo(), error.getMessage(), error.getBody() == null ? "" : error.getBody());
    }

    /**
     * @param errorNo          the HTTP status, or -1 when no answer came
     * @param strMsg           a short description
     * @param completeErrorMsg the answer's body, or ""
     */
    public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
    }
}
