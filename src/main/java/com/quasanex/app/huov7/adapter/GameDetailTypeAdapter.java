package com.quasanex.app.huov7.adapter;

import android.widget.TextView;

import java.util.List;

/**
 * A game's type names on its detail page, one chip each.
 */
public class GameDetailTypeAdapter extends ChipAdapter<String> {
    public GameDetailTypeAdapter(List<String> types) {
        super(types);
    }

    @Override
    protected void bind(TextView chip, String type) {
        // The chip shows the type name exactly as given, with no formatting.
        chip.setText(type);
    }
}
