package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for an ad or coupon banner at the top of a page. Its layouts name this class, so the
 * binders' casts hold; it draws like a plain image view.
 */
public class AdImageView extends AppCompatImageView {

    public AdImageView(Context context) {
        super(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
