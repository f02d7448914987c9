/*
 * Shows a single header row for a RecycleAccountItemBean: game icon, name, platform badge, number
 * of small accounts and the recyclable total. onCreateViewHolder inflates
 * recyclable_small_account_top_layout and binds its views through ButterKnife. onBindViewHolder
 * then copies the bean's values into those views.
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
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class SelectSmallAccountTopProvider extends ItemViewProvider<RecycleAccountItemBean,SelectSmallAccountTopProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.recyclable_small_account_top_layout, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecycleAccountItemBean bean) {
        // GlideUtils loads the bean's icon into the rounded view, with icon_load passed as the
        // default drawable.
        GlideUtils.loadImage(holder.riv_game_icon,bean.getIcon(),R.mipmap.icon_load);
        holder.tv_game_name.setText(bean.getGameName());
        // Both counts are converted with String.valueOf and get no further formatting.
        holder.tv_small_account_total.setText(String.valueOf(bean.getNum()));
        holder.tv_recyclable_amount.setText(String.valueOf(bean.getRecycleAmountTotal()));
        // Classify 3 selects the Android badge and 4 the iOS badge. Any other value leaves the
        // background unchanged.
        if (bean.getClassify() == 3) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if (bean.getClassify() == 4) {
            holder.iv_platform_type.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(R.id.iv_platform_type)
        ImageView iv_platform_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_small_account_total)
        TextView tv_small_account_total;
        @BindView(R.id.tv_recyclable_amount)
        TextView tv_recyclable_amount;

        /**
         * ButterKnife.bind fills the annotated fields through
         * SelectSmallAccountTopProvider$ViewHolder_ViewBinding, so a missing view throws here,
         * when the holder is created.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
