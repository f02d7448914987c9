package com.quasanex.app.huov7.feedback.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quasanex.app.huov7.shop.ui.ZzImageBox;

/**
 * The screenshot box of the feedback pages: the same box as the shop's ZzImageBox.
 */
public class ZzImageBoxNew extends ZzImageBox {

    /**
     * All three constructors pass straight to ZzImageBox, so this class behaves the same as the
     * shop's box.
     */
    public ZzImageBoxNew(Context context) {
        super(context);
    }

    public ZzImageBoxNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZzImageBoxNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
