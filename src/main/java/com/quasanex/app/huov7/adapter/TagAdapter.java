package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

/**
 * A game's tag chips. Plain chips are grey; with colored set each chip takes the tag's own text
 * and background colors (hex without '#'), grey where one is missing or not a color.
 */
public class TagAdapter extends ChipAdapter<GameBean.TypeBean> {
    /**
     * Also used by TagActivitesAdapter through paint.
     */
    static final int GREY_TEXT = Color.parseColor("#999999");
    static final int GREY_BG = Color.parseColor("#F5F5F5");

    private final boolean colored;

    public TagAdapter(List<GameBean.TypeBean> tags) {
        this(tags, false);
    }

    public TagAdapter(List<GameBean.TypeBean> tags, boolean colored) {
        super(tags);
        this.colored = colored;
    }

    @Override
    protected void bind(TextView chip, GameBean.TypeBean tag) {
        // Plain chips pass null colors, which makes paint use both grey fallbacks.
        paint(chip, tag.getName(), colored ? tag.getFont_color() : null, colored ? tag.getBg_color() : null);
    }

    /** Sets a chip's name and its colors (hex without '#'), grey where one is missing. */
    static void paint(TextView chip, String name, String fontColor, String bgColor) {
        chip.setText(name);
        chip.setTextColor(parseColor(fontColor, GREY_TEXT));
        chip.setBackgroundColor(parseColor(bgColor, GREY_BG));
    }

    /** A hex color given without '#', or fallback. */
    static int parseColor(String hex, int fallback) {
        try {
            // For example, "FF7200" is parsed as "#FF7200". A null, empty or unparsable value
            // yields fallback, and so does one that already starts with '#'.
            return hex == null || hex.isEmpty() ? fallback : Color.parseColor("#" + hex);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
