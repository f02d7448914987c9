// Stand-in for rxvolley's RetryPolicy (com.kymjs.rxvolley, not served by any registry): how long
// one try may take and how often a request that got no answer is sent again.
package com.kymjs.rxvolley.http;

public interface RetryPolicy {
    int getTimeoutMs();

    int getMaxRetries();

    /** Each retry may take this many times as long as the try before it. */
    float getBackoffMultiplier();
}
