/*
 * ItemViewProvider has this provider inflate the row and bind one ListBean at a time. Every bind
 * sets the texts and the rounded icon and attaches two fresh click listeners, so recycled rows
 * never keep an earlier activity's handlers. Both listeners start their pages from the stored
 * context, not the tapped view's, passing the activity id taken from the bean.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.game_activites.model.All_Active_List_Bean;
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A row of the all-activities list: the game's icon and name and the activity's name. The apply
 * button opens the application page, the row the activity's detail page.
 */
public class NewsAll_Active_ListProvider extends ItemViewProvider<All_Active_List_Bean.DataBean.ListBean, NewsAll_Active_ListProvider.ViewHolder> {
    /**
     * Given at construction and used to start both pages, so it must be able to start activities
     * for as long as rows can be tapped.
     */
    private final Context context;

    public NewsAll_Active_ListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_apply_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull All_Active_List_Bean.DataBean.ListBean activity) {
        holder.tvGameName.setText(activity.getGameName());
        holder.tvActiveName.setText(activity.getActivityName());
        // GlideUtils gets the default icon as its third argument and 10f as the rounding value.
        GlideUtils.loadRoundImage(holder.ivHeadImg, activity.getIcon(), R.mipmap.default_icon_2, 10f);
        // The listeners are set again on each bind, replacing the ones from the holder's previous
        // item.
        holder.tvApply.setOnClickListener(v -> {
            Apply_game_Activity.start(context, activity.getGameName(), activity.getActivityId());
        });
        holder.llGameDetail.setOnClickListener(v -> {
            // The detail page takes the id as a string, the application page as it comes from the
            // bean.
            Game_apply_detial_Activity.start(context, String.valueOf(activity.getActivityId()));
        });
    }

    /**
     * Looks each child view up once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvApply;
        final TextView tvGameName;
        final TextView tvActiveName;
        final ImageView ivHeadImg;
        final View llGameDetail;

        ViewHolder(View itemView) {
            super(itemView);
            tvApply = itemView.findViewById(R.id.tv_apply);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvActiveName = itemView.findViewById(R.id.tv_active_name);
            ivHeadImg = itemView.findViewById(R.id.iv_head_img);
            llGameDetail = itemView.findViewById(R.id.ll_game_detail);
        }
    }
}
