/*
 * Draws the recharge-card card: a fixed title over a horizontal RecyclerView whose rows come from
 * a new GiftBagItemAdapter built from the bean's games on each bind. The Context given to the
 * constructor is only used to build the layout manager.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The recharge-card card of the welfare centre: its games side by side (GiftBagItemAdapter).
 */
public class GiftBagWelfareProvider extends ItemViewProvider<GiftBagWelfareBean, GiftBagWelfareProvider.ViewHolder> {
    /**
     * Used once per view holder, for its LinearLayoutManager.
     */
    private Context context;

    public GiftBagWelfareProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_welfare_title_list, parent, false));
        // The layout manager is set once, when the holder is made, so rebinding a recycled card
        // only swaps the adapter.
        holder.rlv_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftBagWelfareBean bean) {
        holder.tv_title.setText("充值卡福利");
        // A fresh adapter on every bind, so a recycled card shows this bean's games and none of
        // the previous bean's.
        holder.rlv_list.setAdapter(new GiftBagItemAdapter(bean.getData()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView rlv_list;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rlv_list = itemView.findViewById(R.id.rlv_list);
        }
    }
}
