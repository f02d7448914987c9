// Stand-in for rxvolley's DefaultRetryPolicy (com.kymjs.rxvolley, not served by any registry).
package com.kymjs.rxvolley.http;

/**
 * Unlike Volley's DefaultRetryPolicy, this stub keeps no retry count and no growing timeout;
 * RequestQueue works out each retry itself.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private final int timeoutMs;
    private final int maxRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public int getMaxRetries() {
        return maxRetries;
    }

    @Override
    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
