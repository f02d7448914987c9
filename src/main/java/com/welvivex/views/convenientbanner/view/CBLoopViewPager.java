package com.welvivex.views.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside a ConvenientBanner. The banner gives it an adapter with many rounds of its
 * pages, so it can go on turning in both directions.
 */
public class CBLoopViewPager extends ViewPager {

    /**
     * ConvenientBanner builds it in code. The AttributeSet constructor serves layout inflation.
     */
    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
