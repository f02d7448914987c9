/*
 * Inflates a coupon row for each given newbie coupon and shows only its amount after a yuan sign.
 * The view is found once per holder.
 */
package com.quasanex.app.huov7.newbiewelfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newbiewelfare.model.NewbieGiftBean;

import java.util.List;

/** The newbie coupons the welfare page gives, by amount. The list is held by reference. */
public class NewbieGiftCouponAdapter extends RecyclerView.Adapter<NewbieGiftCouponAdapter.ViewHolder> {
    private List<NewbieGiftBean> coupons;

    /**
     * The list is not copied, so later changes need a notify call from its owner.
     */
    public NewbieGiftCouponAdapter(List<NewbieGiftBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newbie_gift_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An amount of 5 is shown as "¥5"; the coupon's type is not shown.
        holder.tv_amount.setText("¥" + coupons.get(position).getAmount());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount;

        ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once here, so each bind only sets the text.
            tv_amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
