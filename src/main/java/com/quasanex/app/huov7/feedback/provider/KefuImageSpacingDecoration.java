package com.quasanex.app.huov7.feedback.provider;

/**
 * Spacing of the five-a-row images of a customer-service reply: they sit on the plain
 * background, so only a small gap separates them.
 */
public class KefuImageSpacingDecoration extends ImageSpacingDecoration {

    /**
     * 2dp on every side, so neighbouring images sit 4dp apart.
     */
    @Override
    protected float spacingDp() {
        return 2f;
    }
}
