package com.quasanex.app.huov7.shop.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.shop.model.GoodsModelNew;

/**
 * A goods card of the deal lists: a tap opens the goods' detail page.
 */
public class ItemClickListener implements View.OnClickListener {
    private final GoodsModelNew goods;

    public ItemClickListener(RecyclerView.ViewHolder holder, GoodsModelNew goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // as GoodsDetailNewActivity.start(context, id, false)
        Intent intent = new Intent();
        intent.setClassName(v.getContext(), "com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity");
        intent.putExtra("id", goods.getId());
        intent.putExtra("isVertical", false);
        v.getContext().startActivity(intent);
    }
}
