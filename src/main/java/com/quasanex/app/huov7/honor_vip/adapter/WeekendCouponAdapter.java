/*
 * Shows each CouponInfoBean as a row of item_honor_vip_coupon, with the amount after a yuan sign,
 * the spend rule, and a label built from the one level given to the constructor. conditionText
 * turns a coupon type and spend into the rule text. It is package-private and also used by
 * HalfPriceCouponAdapter, so both coupon lists word the rule alike.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;

import java.util.List;

/**
 * The coupons of an honour VIP award (weekend coupons, birthday welfare): amount, the spend each
 * needs, and the VIP level they are shown for.
 */
public class WeekendCouponAdapter extends RecyclerView.Adapter<WeekendCouponAdapter.ViewHolder> {
    private List<CouponInfoBean> coupons;
    /**
     * One level for every row, not read from the coupons.
     */
    private int level;

    public WeekendCouponAdapter(List<CouponInfoBean> coupons, int level) {
        this.coupons = coupons;
        this.level = level;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing; onBindViewHolder is then never called.
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honor_vip_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponInfoBean coupon = coupons.get(position);
        holder.tv_amount.setText("¥" + coupon.getAmount());
        holder.tv_condition.setText(conditionText(coupon.getCouponType(), coupon.getWithAmount()));
        // All rows get the same label; for example, level 3 gives "V3专享".
        holder.tv_level.setText("V" + level + "专享");
    }

    /** couponType 1 needs no spend, otherwise withAmount. */
    static String conditionText(int couponType, int withAmount) {
        // With couponType 1, withAmount is ignored; for example, type 1 with 50 still gives "无门槛",
        // while type 2 with 50 gives "满50元可用".
        return couponType == 1 ? "无门槛" : "满" + withAmount + "元可用";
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
