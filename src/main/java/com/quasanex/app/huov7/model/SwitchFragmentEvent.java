package com.quasanex.app.huov7.model;

/**
 * Asks an activity (by class name) to show a page: positions[0] is its tab, later positions pick
 * pages inside that tab. Posted sticky, so a page created later still gets it.
 */
public class SwitchFragmentEvent {
    public String activityClassName;
    public int[] positions;

    /**
     * Varargs: called with no positions the array is empty, not null, so check its length before
     * reading positions[0].
     */
    public SwitchFragmentEvent(String activityClassName, int... positions) {
        this.activityClassName = activityClassName;
        this.positions = positions;
    }
}
