package com.quasanex.app.huov7.shop.model;

/**
 * Posted by the deal lists when they scroll: whether the deal screen shows its bottom bar.
 */
public class DealBottomViewEvent {
    /**
     * Final, so each change of the bar posts a new event.
     */
    private final boolean show;

    public DealBottomViewEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
