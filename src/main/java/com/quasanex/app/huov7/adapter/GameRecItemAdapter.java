/*
 * Binds each cell from the list held since construction. onBindViewHolder loads the icon through
 * GlideUtils, sets the name and attaches a tap listener that passes the game id to openGameDetail.
 * The ViewHolder looks its two views up once per inflated cell, so rebinding a recycled cell only
 * swaps their contents.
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
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import java.util.List;

/**
 * The cells of a recommended games grid: icon and name. A tap opens the game's detail page.
 */
public class GameRecItemAdapter extends RecyclerView.Adapter<GameRecItemAdapter.ViewHolder> {
    /**
     * Kept by reference as passed in, so a caller that changes this list must notify the adapter
     * itself; may be null, which getItemCount treats as empty.
     */
    private final List<GameBean> games;

    public GameRecItemAdapter(List<GameBean> games) {
        this.games = games;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_rec_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBean game = games.get(position);
        GlideUtils.loadImage(holder.ivGameIcon, game.getIcon(), R.mipmap.default_icon_2);
        holder.tvGameName.setText(game.getGamename());
        // The listener is replaced on every bind and holds the game read at this position, so a
        // recycled cell always opens the game it currently shows.
        holder.itemView.setOnClickListener(v -> openGameDetail(v.getContext(), game.getGameid()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells, so onBindViewHolder never reaches games.get on a null
        // list.
        return games == null ? 0 : games.size();
    }

    /** Opens the game detail page. */
    private static void openGameDetail(Context context, String gameId) {
        GameDetailActivity.start(context, gameId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameIcon;
        final TextView tvGameName;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
        }
    }
}
