package com.quasanex.app.huov7.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * An item animator that shows list changes at once: no fade or move animations, and no
 * cross-fade flicker when a row is updated in place.
 */
public class RecyclerViewNoAnimator extends DefaultItemAnimator {

    public RecyclerViewNoAnimator() {
        // With change animations off, an updated row rebinds the same holder instead of swapping
        // in a second one.
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
