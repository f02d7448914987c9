package com.quasanex.app.huov7.luckybuy.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.jisheng.yxq.R;

/** The look of a filter chip of the lucky-buy screen: its text, blue when selected. */
final class FilterChips {
    private FilterChips() {
    }

    /**
     * Text, colour and background are set together, so a recycled chip never keeps the look of the
     * item it showed before.
     */
    static void show(TextView chip, String text, boolean selected) {
        chip.setText(text);
        chip.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#666666"));
        chip.setBackgroundResource(selected ? R.drawable.deal_tab_select_bg : R.drawable.shape_circle_rect_gray_18);
    }
}
