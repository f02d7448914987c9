package com.quasanex.app.huov7.snatchtreasure.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean;

/**
 * A treasure card: a tap opens the treasure's detail page.
 */
public class ItemClickListener implements View.OnClickListener {
    private final TreasureBean treasure;

    public ItemClickListener(RecyclerView.ViewHolder holder, TreasureBean treasure) {
        this.treasure = treasure;
    }

    @Override
    public void onClick(View v) {
        // as TreasureDetailActivity.start(context, id)
        Intent intent = new Intent();
        intent.setClassName(v.getContext(), "com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity");
        intent.putExtra("id", treasure.getId());
        v.getContext().startActivity(intent);
    }
}
