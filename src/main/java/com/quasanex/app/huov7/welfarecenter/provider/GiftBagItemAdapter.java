/*
 * Adapts a list of gift-bag items into cards for a RecyclerView. onCreateViewHolder inflates the
 * card, and the ViewHolder caches its views. onBindViewHolder sizes the card from the screen
 * width, then fills the name, content, card text, icon, up to two classification labels and a
 * formatted player count. It also wires the check button to open the gift-bag activity.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.activitesGiftBag.ui.ActivitesGiftBagActivity;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心-礼包适配器
 */
public class GiftBagItemAdapter extends RecyclerView.Adapter<GiftBagItemAdapter.ViewHolder>{
    /**
     * Holds the caller's list reference rather than a copy, and both getItemCount and
     * onBindViewHolder read it.
     */
    ArrayList<GiftBagWelfareBean.WelfareCenterGiftBagItembean> items;
    public GiftBagItemAdapter(ArrayList<GiftBagWelfareBean.WelfareCenterGiftBagItembean> data){
        items = data;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftBagWelfareBean.WelfareCenterGiftBagItembean item = items.get(position);
        Context context = holder.itemView.getContext();
        // Layout params are non-null here because onCreateViewHolder inflates with the parent and
        // attachToRoot false.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Card width is the screen width minus dpToPx(120). For example, if 120 converts to 360px,
        // a 1080px-wide screen gives a 720px card.
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60 + 60);
        holder.itemView.setLayoutParams(layoutParams);
        holder.nameText.setText(item.getGameName());
        holder.contentText.setText(item.getContent());
        holder.cardText.setText(item.getCardName());
        GlideUtils.loadImage(holder.iconView, item.getIcon(),R.mipmap.ic_launcher);
        // The labels are copied into a new list before reading; addAll needs getGameClassifyList
        // to return a non-null list.
        List<String> newlable= new ArrayList<>();
        newlable.addAll(item.getGameClassifyList());
        // Zero labels hide the type text, and one label shows it alone. Two or more show only the
        // first two joined by a separator character, so [A, B, C] shows A and B.
        if(newlable.size()==0){
            holder.typeText.setVisibility(View.GONE);

        }else{
            holder.typeText.setVisibility(View.VISIBLE);
            if(newlable.size()==1){
                holder.typeText.setText(newlable.get(0));
            }else{
                holder.typeText.setText( newlable.get(0) + "\u00b7" +newlable.get(1));

            }
        }
        // The player count goes through CommonUtil.formatCount and gets a fixed suffix appended.
        holder.playerCountText.setText(CommonUtil.formatCount(item.getPlayerCount())+"\u4eba\u5728\u73a9");
        // The listener is set again on every bind, replacing the one from the item this view
        // showed before. It captures the item view's context.
        holder.checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity starts only when CommonUtil.isFastClick returns false.
                if (!CommonUtil.isFastClick()) {
                    ActivitesGiftBagActivity.start(context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare_center_giftbag_layout, parent,false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated card, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iconView;
        TextView nameText;
        TextView typeText;
        TextView playerCountText;
        TextView cardText;
        TextView contentText;
        TextView checkButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_head_img);
            nameText = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            typeText = itemView.findViewById(R.id.tv_game_type);
            playerCountText = itemView.findViewById(com.jisheng.yxq.R.id.tv_played_count);
            cardText = itemView.findViewById(R.id.tv_card);
            checkButton = itemView.findViewById(R.id.tv_check);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
