/*
 * Shows ClassifyGameBean entries as grid cells with a rounded icon, a shortened name and one
 * label, and opens the game's detail page on tap. The list given to the constructor is kept and
 * later refilled in place by replaceData, which then requests a full redraw. Binding chooses the
 * label source by whether the position is even or odd.
 */
package com.quasanex.app.huov7.adapter;

import android.text.TextUtils;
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
import com.quasanex.app.huov7.model.ClassifyGameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class MainGameGridAdapter extends RecyclerView.Adapter<MainGameGridAdapter.ViewHolder> {

    List<ClassifyGameBean> games;

    public MainGameGridAdapter(List<ClassifyGameBean> games) {
        this.games = games;
    }

    /**
     * Clears and refills the same list object, so the caller's list changes too. If data is that
     * same list, clear empties it before addAll and the adapter ends up with no items.
     */
    public void replaceData(List<ClassifyGameBean> data) {
        games.clear();
        games.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game_grid, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClassifyGameBean game = games.get(position);


        // The icon is loaded with corner radius 10 as passed to GlideUtils, falling back to the
        // default icon resource.
        GlideUtils.loadRoundImage(holder.iv_game_icon,game.getIcon(), R.mipmap.default_icon_2, 10.0F);

        String cellName = game.getName();
        // Names longer than five characters are cut to four plus "...": "ABCDEFG" shows as
        // "ABCD...". A name of exactly five characters is shown whole. A null name throws
        // NullPointerException.
        holder.tv_game_name.setText(cellName.length() > 5 ? cellName.substring(0, 4) + "..." : cellName);

        // Even positions show the VIP label, odd positions the recharge label.
        if(position % 2 == 0) {
            if (TextUtils.isEmpty(game.getVipLabel())) {
                holder.tv_vip_level.setVisibility(View.GONE);
            } else {
                holder.tv_vip_level.setVisibility(View.VISIBLE);
            }
            // Text is set even when the label is empty, so a recycled cell never keeps the
            // previous item's text.
            holder.tv_vip_level.setText(game.getVipLabel());
        } else {
            if (TextUtils.isEmpty(game.getRechargeLabel())) {
                holder.tv_vip_level.setVisibility(View.GONE);
            } else {
                holder.tv_vip_level.setVisibility(View.VISIBLE);
            }
            holder.tv_vip_level.setText(game.getRechargeLabel());
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page by getId. No source name or click event is recorded here.
                GameDetailActivity.start(v.getContext(), game.getId());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vip_level)
        TextView tv_vip_level;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
