/*
 * Draws the free-coupon card of the welfare centre. The card's layout holds a LinearLayout, and
 * each bind rebuilds it with one inflated row per coupon showing icon, game name and amount.
 * Tapping a row opens the game detail screen for that coupon's game id.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The free-coupon card of the welfare centre: one row a coupon (game and amount); a tap opens the
 * coupon's game.
 */
public class FreeCouponWelfareProvider extends ItemViewProvider<FreeCouponWelfareBean, FreeCouponWelfareProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_welfare_coupon_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FreeCouponWelfareBean bean) {
        // Rows are built on every bind; without clearing, a recycled card would keep the rows of
        // the bean it showed before and add the new ones after them.
        holder.ll_coupons.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        // An empty list leaves the card with no rows; a null list throws a NullPointerException in
        // the loop.
        for (final FreeCouponWelfareBean.DataBean coupon : bean.getData()) {
            // Inflated with the container as parent only for its layout params and not attached
            // (false); addView at the end of the loop attaches it.
            View row = inflater.inflate(R.layout.item_welfare_coupon_row, holder.ll_coupons, false);
            GlideUtils.loadImage((ImageView) row.findViewById(R.id.riv_game_icon), coupon.getIcon(), R.mipmap.default_icon_2);
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(coupon.getGameName());
            ((TextView) row.findViewById(R.id.tv_amount)).setText("¥" + coupon.getAmount());
            // coupon is final, so each row's listener keeps the coupon of that row.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.start(v.getContext(), coupon.getGameId());
                }
            });
            holder.ll_coupons.addView(row);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_coupons;

        ViewHolder(View itemView) {
            super(itemView);
            ll_coupons = itemView.findViewById(R.id.ll_coupons);
        }
    }
}
