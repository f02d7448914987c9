package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.CardCouponIntroduceResultBean;

import me.drakeet.multitype.ItemViewProvider;

/** A kind of card or coupon: its name and what it is for. */
public class CardCouponIntroduceProvider extends ItemViewProvider<CardCouponIntroduceResultBean.DataBean, CardCouponIntroduceProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Same row layout as the award records. The time view is hidden in the holder, since a
        // card kind has no time.
        return new ViewHolder(inflater.inflate(R.layout.item_record_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CardCouponIntroduceResultBean.DataBean card) {
        holder.tvTitle.setText(card.getName());
        holder.tvContent.setText(card.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            // Hidden once per holder. Every row this provider binds stays without a time, so it
            // never needs showing again.
            itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
        }
    }
}
