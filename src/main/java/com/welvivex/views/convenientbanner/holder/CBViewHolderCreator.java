package com.welvivex.views.convenientbanner.holder;

/** Makes a new Holder for each banner page. */
public interface CBViewHolderCreator<H> {
    /**
     * Called once for each page built; it should return a new Holder each time, since each page
     * keeps its own.
     */
    H createHolder();
}
