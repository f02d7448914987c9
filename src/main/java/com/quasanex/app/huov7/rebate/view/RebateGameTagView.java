/*
 * Lays out game tags as TextViews in one horizontal, vertically centred row. Tags are kept as
 * {name, fontColor, bgColor} arrays in tags. addTag only appends, and nothing appears until
 * showTags rebuilds the row from the whole list. The order of calls is therefore clearTags, addTag
 * for each tag, then showTags.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of coloured game tags: addTag collects them, showTags puts them on screen, clearTags
 * empties the row.
 */
public class RebateGameTagView extends LinearLayout {

    private final List<String[]> tags = new ArrayList<>();

    /**
     * Both shorter constructors chain to the three-argument one, so orientation and gravity are
     * set whichever constructor is used.
     */
    public RebateGameTagView(Context context) {
        this(context, null);
    }

    public RebateGameTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RebateGameTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void clearTags() {
        // Clearing only the views would let the old tags return at the next showTags, so the list
        // is emptied too.
        tags.clear();
        removeAllViews();
    }

    /** Colours are "#RRGGBB" strings; one that does not parse falls back to grey text, no fill. */
    public void addTag(String name, String fontColor, String bgColor) {
        tags.add(new String[]{name, fontColor, bgColor});
    }

    public void showTags() {
        // Removing the views first lets showTags run again without doubling the tags.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, truncated. At density 2.0 padH is 8 and padV is 2; at density
        // 0.75 padV becomes 0.
        int padH = (int) (4 * density);
        int padV = (int) (1 * density);
        for (String[] tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag[0]);
            tagView.setTextSize(10);
            tagView.setSingleLine();
            tagView.setPadding(padH, padV, padH, padV);
            tagView.setTextColor(parseColor(tag[1], Color.GRAY));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(2 * density);
            background.setColor(parseColor(tag[2], Color.TRANSPARENT));
            tagView.setBackground(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every tag, the last one included, gets a right margin equal to padH.
            params.rightMargin = padH;
            addView(tagView, params);
        }
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
