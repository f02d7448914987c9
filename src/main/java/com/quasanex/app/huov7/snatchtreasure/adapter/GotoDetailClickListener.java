package com.quasanex.app.huov7.snatchtreasure.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean;

/**
 * The join button of a treasure card: like the card, it opens the treasure's detail page, where
 * the tickets are bought.
 */
public class GotoDetailClickListener extends ItemClickListener {

    /**
     * Adds nothing to ItemClickListener; the join button opens the same detail page as the card.
     */
    public GotoDetailClickListener(RecyclerView.ViewHolder holder, TreasureBean treasure) {
        super(holder, treasure);
    }
}
