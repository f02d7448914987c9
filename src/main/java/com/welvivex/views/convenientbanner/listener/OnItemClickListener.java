package com.welvivex.views.convenientbanner.listener;

/** A tap on a banner page; position is the index in the banner's data. */
public interface OnItemClickListener {
    /**
     * Called from the page view's click listener, so it runs on the main thread.
     */
    void onItemClick(int position);
}
