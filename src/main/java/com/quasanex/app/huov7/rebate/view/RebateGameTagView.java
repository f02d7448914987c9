package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a game's coloured tags: addTag collects them (colors as "#rrggbb"), showTags puts them
 * on screen, clearTags empties the row.
 */
public class RebateGameTagView extends LinearLayout {
    private final List<String[]> tags = new ArrayList<>();

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void addTag(String name, String fontColor, String bgColor) {
        tags.add(new String[]{name, fontColor, bgColor});
    }

    public void showTags() {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (String[] tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag[0]);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            view.setPadding(padding, 0, padding, 0);
            view.setTextColor(color(tag[1], Color.GRAY));
            view.setBackgroundColor(color(tag[2], Color.TRANSPARENT));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            addView(view, params);
        }
    }

    private static int color(String value, int fallback) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
