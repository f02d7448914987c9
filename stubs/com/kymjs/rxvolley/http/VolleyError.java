// Stand-in for rxvolley's VolleyError (com.kymjs.rxvolley, not served by any registry): why a
// request failed.
package com.kymjs.rxvolley.http;

public class VolleyError extends Exception {
    private final int errorNo;
    private final String body;

    /**
     * @param errorNo the HTTP status, or -1 when no answer came
     * @param body    the answer's body, or null
     */
    public VolleyError(int errorNo, String message, String body) {
        super(message);
        this.errorNo = errorNo;
        this.body = body;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public String getBody() {
        return body;
    }
}
