/*
 * Draws the low-price-games card as an entry row: a fixed title in the shared entry layout, and a
 * tap on the row opens LuckyBuyActivity. The bean has no fields, so binding only sets the title
 * and the click listener.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.LowPriceWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The low-price-games card of the welfare centre: the way to the lucky buy of games.
 */
public class LowPriceWelfareProvider extends ItemViewProvider<LowPriceWelfareBean, LowPriceWelfareProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_welfare_entry, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LowPriceWelfareBean bean) {
        // The title is set here because the entry layout is shared with the honour-VIP and
        // platform cards.
        holder.tv_title.setText("低价游戏");
        // The listener goes on the whole row and replaces the one a recycled row carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which CommonUtil.isFastClick() answers true is dropped before any
                // screen is started.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                LuckyBuyActivity.start(v.getContext());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
