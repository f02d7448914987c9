package com.quasanex.app.huov7.everyDayCheckGift.utils;

/**
 * Told by FabScrollListener when a list scrolls far enough to hide or show a floating view.
 */
public interface HideScrollListener {

    /**
     * With FabScrollListener this is called once per change to hidden, never twice in a row.
     */
    void onHide();

    void onShow();
}
