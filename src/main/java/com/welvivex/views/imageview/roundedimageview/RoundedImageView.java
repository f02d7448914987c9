package com.welvivex.views.imageview.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded image view: the rounding (riv_* layout attributes) is done by
 * com.makeramen.roundedimageview.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All constructors only pass through, so riv_* attributes set in layouts reach the library
     * view unchanged.
     */
    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
