/*
 * Keeps the treasure fixed at construction. On click, it starts TreasureDetailActivity through its
 * Kotlin companion with that treasure's id, using the clicked view's context.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean;
import com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity;

/**
 * A treasure card: a tap opens the treasure's detail page.
 */
public class ItemClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so a tap opens the treasure this listener was built for.
     */
    private final TreasureBean treasure;

    public ItemClickListener(RecyclerView.ViewHolder holder, TreasureBean treasure) {
        this.treasure = treasure;
    }

    @Override
    public void onClick(View v) {
        TreasureDetailActivity.Companion.start(v.getContext(), treasure.getId());
    }
}
