/*
 * Shows each half-price coupon as one row of the coupon layout it shares with
 * WeekendCouponAdapter. The row has the amount after a yuan sign and the spend rule, and its level
 * label is hidden. onCreateViewHolder inflates a row and caches its text views in ViewHolder, and
 * onBindViewHolder fills them from the coupon at the given position.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponBean;

import java.util.List;

/**
 * The coupons of the honour VIP half-price buy: amount and the spend each needs. The list is held
 * by reference.
 */
public class HalfPriceCouponAdapter extends RecyclerView.Adapter<HalfPriceCouponAdapter.ViewHolder> {
    private List<HalfPriceCouponBean> coupons;

    public HalfPriceCouponAdapter(List<HalfPriceCouponBean> coupons) {
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must not be null; WeekendCouponAdapter checks for
        // null instead.
        return coupons.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honor_vip_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HalfPriceCouponBean coupon = coupons.get(position);
        holder.tv_amount.setText("¥" + coupon.getAmount());
        // Any couponType other than 1 uses withAmount; for example, type 2 with 200 gives
        // "满200元可用".
        holder.tv_condition.setText(WeekendCouponAdapter.conditionText(coupon.getCouponType(), coupon.getWithAmount()));
        // The shared layout has a level label that only the weekend coupons fill, so it is hidden
        // here.
        holder.tv_level.setVisibility(View.GONE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount;
        TextView tv_condition;
        TextView tv_level;

        ViewHolder(View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_condition = itemView.findViewById(R.id.tv_condition);
            tv_level = itemView.findViewById(R.id.tv_level);
        }
    }
}
