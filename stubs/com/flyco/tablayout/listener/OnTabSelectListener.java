// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout): hears taps on tabs.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap on a tab that was not selected. */
    void onTabSelect(int position);

    /** A tap on the tab already selected. */
    void onTabReselect(int position);
}
