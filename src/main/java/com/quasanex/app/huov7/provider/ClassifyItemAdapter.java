package com.quasanex.app.huov7.provider;

import com.quasanex.app.huov7.adapter.GameDetailTypeAdapter;

import java.util.List;

/** A game's type names in a game row, one chip each (as on the detail page). */
public class ClassifyItemAdapter extends GameDetailTypeAdapter {
    /**
     * Adds nothing: the type names go straight to the detail page's adapter.
     */
    public ClassifyItemAdapter(List<String> types) {
        super(types);
    }
}
