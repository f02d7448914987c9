/*
 * Binds one coupon row of a multitype list. The holder looks up its five views once, and each bind
 * fills the texts and picks the background. The amount gets a currency sign, and the spend
 * condition switches between a no-threshold text and a spend-N text. The end time is turned from
 * seconds into a calendar date.
 */
package com.quasanex.app.huov7.coupon.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.coupon.model.CouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One coupon of the user's coupon lists: amount, the spend it needs, name and end date, on the
 * coupon's own color when it can be used (type 1) and grey when not (type 2).
 */
public class CouponProvider extends ItemViewProvider<CouponBean, CouponProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CouponBean bean) {
        holder.tv_amount.setText("¥" + bean.getAmount());
        String withAmount = bean.getWithAmount();
        // A null, empty or "0" value all mean no spend is needed; for example, "50" gives the text
        // asking for a spend of 50.
        if (TextUtils.isEmpty(withAmount) || "0".equals(withAmount)) {
            holder.tv_condition.setText("无门槛");
        } else {
            holder.tv_condition.setText("满" + withAmount + "元可用");
        }
        holder.tv_name.setText(bean.getName());
        // endTime is in seconds.
        holder.tv_time.setText("有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getEndTime() * 1000L)));
        // Grey is the default for type 2 and any other type, and it is kept when a type 1 color
        // cannot be parsed.
        int color = holder.itemView.getResources().getColor(R.color.color_gray_b2b2b2);
        if (bean.getType() == 1) {
            try {
                // parseColor accepts forms such as "#RRGGBB" and throws on anything else; the
                // catch below absorbs that.
                color = Color.parseColor(bean.getBgColor());
            } catch (RuntimeException e) {
                // An unreadable color keeps the grey.
            }
        }
        holder.ll_coupon.setBackgroundColor(color);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View ll_coupon;
        TextView tv_amount;
        TextView tv_condition;
        TextView tv_name;
        TextView tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            ll_coupon = itemView.findViewById(R.id.ll_coupon);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_condition = itemView.findViewById(R.id.tv_condition);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
