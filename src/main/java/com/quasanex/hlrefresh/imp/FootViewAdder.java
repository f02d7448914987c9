package com.quasanex.hlrefresh.imp;

import android.view.View;

/** Lets a load-more view put its footer under the list. */
public interface FootViewAdder {
    /** The list the footer belongs to. */
    View getContentView();

    /**
     * Puts view under the list as its footer.
     */
    View addFootView(View view);
}
