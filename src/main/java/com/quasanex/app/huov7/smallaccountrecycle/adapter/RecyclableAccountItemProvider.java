/*
 * Shows each game with small accounts that can be recycled as one list row: the icon, name,
 * platform badge, account count, total recharged and total amount that can be recycled. The
 * multitype adapter inflates the row once in onCreateViewHolder, and ButterKnife fills the
 * holder's view fields. Each bind then copies the item into those views and makes both the whole
 * row and its detail label open SelectRecycleSmallAccountActivity for that same item.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SelectRecycleSmallAccountActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

/**
 * desc 可回收小号
 */

public class RecyclableAccountItemProvider extends ItemViewProvider<RecycleAccountItemBean,RecyclableAccountItemProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row layout is inflated without attaching it, so the RecyclerView can add the row
        // itself.
        return new ViewHolder(inflater.inflate(R.layout.item_recyclable_small_account,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecycleAccountItemBean item) {
        // New listeners are set on every bind, so a reused row always opens the item it now shows,
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRecycleSmallAccountActivity.start(holder.itemView.getContext(), item);
            }
        });
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRecycleSmallAccountActivity.start(holder.itemView.getContext(), item);
            }
        });
        // The loading mipmap is shown until the icon image loads.
        GlideUtils.loadImage(holder.riv_game_icon,item.getIcon(),R.mipmap.icon_load);
        holder.tv_game_name.setText(item.getGameName());
        // Number fields go through String.valueOf so setText gets text; an int passed to setText
        // directly would be taken as a string resource id.
        holder.tv_small_account_total.setText(String.valueOf(item.getNum()));
        holder.tv_recharge_total.setText(String.valueOf(item.getChargeAmountTotal()));
        holder.tv_available_amount.setText(String.valueOf(item.getRecycleAmountTotal()));

        // Classify 3 shows the Android badge and 4 the iOS badge; any other value leaves the badge
        // background as it was.
        if (item.getClassify() == 3){
            //安卓
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        } else if (item.getClassify() == 4){
            //IOS
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }



    }

    /**
     * The views are declared here by id, and ButterKnife.bind in the constructor fills these
     * fields through the matching binder class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_platform_type)
        ImageView iv_platform_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_small_account_total)
        TextView tv_small_account_total;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_recharge_total)
        TextView tv_recharge_total;
        @BindView(R.id.tv_available_amount)
        TextView tv_available_amount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
