package com.quasanex.app.huov7.adapter;

import android.widget.TextView;

import com.quasanex.app.huov7.model.SpecialLableBean;

import java.util.List;

/**
 * The tag chips of a game in a topic's activity games list, in the tag's own text and background
 * colors (hex without '#'), grey where one is missing.
 */
public class TagActivitesAdapter extends ChipAdapter<SpecialLableBean> {
    public TagActivitesAdapter(List<SpecialLableBean> tags) {
        super(tags);
    }

    @Override
    protected void bind(TextView chip, SpecialLableBean tag) {
        // The tag's colors are always used, unlike TagAdapter's plain mode. Missing or bad hex
        // falls back to grey.
        TagAdapter.paint(chip, tag.getName(), tag.getFont_color(), tag.getBg_color());
    }
}
