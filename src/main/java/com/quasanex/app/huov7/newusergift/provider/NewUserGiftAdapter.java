/*
 * Lists gifts a new user has received, one row per bean. Each row shows the bean's remark as its
 * title and an icon chosen by the gift type string. It also shows a status label. Types ptb and
 * coupon get a red view label whose tap opens the coupon screen, with a fast-click check first.
 * Every other type gets a grey claimed label.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.newusergift.model.CheckGiftResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class NewUserGiftAdapter extends RecyclerView.Adapter<NewUserGiftAdapter.ViewHolder> {
    /**
     * Held by reference as passed; it must not be null, since getItemCount calls size on it.
     */
    List<CheckGiftResultBean> items;
    public NewUserGiftAdapter(List<CheckGiftResultBean> items){
        this.items=items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView status;
        ImageView icon;
        ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            icon = (ImageView) view.findViewById(R.id.iv_icon);
            status = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_status);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Appending an empty string shows a null remark as the text null instead of throwing.
        holder.title.setText(items.get(i).getRemark()+"");
        // Types score, vip and ptb each have their own icon. Any other value gets the money icon,
        // and that includes coupon and null.
        if ("score".equals(items.get(i).getType())){
            GlideUtils.loadImage(holder.icon,R.mipmap.new_user_gift_score_icon);
        }else if ("vip".equals(items.get(i).getType())){
            GlideUtils.loadImage(holder.icon,R.mipmap.new_user_gift_vip_icon);
        }else if ("ptb".equals(items.get(i).getType())){
            GlideUtils.loadImage(holder.icon,R.mipmap.new_user_gift_cash_icon);
        }else {
            GlideUtils.loadImage(holder.icon,R.mipmap.new_user_gift_money_icon);
        }
        // As in the icon check, the constant goes first so a null type falls through to the else branch.
        if ("ptb".equals(items.get(i).getType())||"coupon".equals(items.get(i).getType())){
            holder.status.setText("查看");
            holder.status.setTextColor(Color.parseColor("#FFFF334A"));
            holder.status.setBackgroundDrawable(holder.status.getContext().getResources().getDrawable(R.drawable.new_user_gift_check));
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap is dropped whenever isFastClick returns true, so a burst of taps does
                    // not open the coupon screen several times.
                    if(CommonUtil.isFastClick()){
                        return;
                    }
                    CouponActivity.start(view.getContext());
                }
            });
        }else {
            holder.status.setText("已领取");
            holder.status.setTextColor(Color.parseColor("#FF999999"));
            holder.status.setBackgroundDrawable(holder.status.getContext().getResources().getDrawable(R.drawable.new_user_gift_uncheck));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attach false applies the parent's layout params, while
        // leaving the RecyclerView to add the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_user_get_gift,viewGroup, false);
        return new ViewHolder(view);
    }
}
