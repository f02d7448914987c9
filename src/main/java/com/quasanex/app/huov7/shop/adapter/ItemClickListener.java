package com.quasanex.app.huov7.shop.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity;

/**
 * A goods card of the deal lists: a tap opens the goods' detail page.
 */
public class ItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. A row rebound to other goods needs a new listener, or a tap opens the
     * old goods.
     */
    private final GoodsModelNew goods;

    public ItemClickListener(RecyclerView.ViewHolder holder, GoodsModelNew goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        GoodsDetailNewActivity.start(v.getContext(), goods.getId(), false);
    }
}
