/*
 * Reads games from remdData's list at bind time, so the row follows whatever that list holds when
 * it is bound. Each bind sets the icon, the name and a type line joined from at most two types,
 * then passes the fine tag and VIP label to showIfSet, which hides the empty ones. The tap
 * listener passes the game id to openGameDetail, which opens the detail page.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import java.util.List;

/**
 * The games of a fine-games row: icon, name, up to two types, the fine tag and the VIP label when
 * set. A tap opens the game's detail page.
 */
public class RemdGameItemAdapter extends RecyclerView.Adapter<RemdGameItemAdapter.ViewHolder> {
    private final GameBeanList.RemdDataBean remdData;

    public RemdGameItemAdapter(GameBeanList.RemdDataBean remdData) {
        this.remdData = remdData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remd_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list is read again on each bind instead of being copied, so changes to it show once
        // the adapter is notified.
        GameBean game = remdData.getList().get(position);
        GlideUtils.loadImage(holder.ivGameIcon, game.getIcon(), R.mipmap.default_icon_2);
        holder.tvGameName.setText(game.getGamename());
        // Null or empty types leave the text blank, which also clears any type a recycled row
        // showed.
        List<String> types = game.getGameTypeList();
        if (types == null || types.isEmpty()) {
            holder.tvGameType.setText("");
        } else {
            // One type shows as it is; two or more show the first two joined by a dot, and the
            // rest are dropped, so A, B and C give A·B.
            holder.tvGameType.setText(types.size() == 1 ? types.get(0) : types.get(0) + "·" + types.get(1));
        }
        // Both labels go through showIfSet so a row recycled from a game with a tag loses it when
        // this game has none.
        showIfSet(holder.tvFinetag, game.getFinetag());
        showIfSet(holder.tvVipLabel, game.getVipLabel());
        holder.itemView.setOnClickListener(v -> openGameDetail(v.getContext(), game.getGameid()));
    }

    @Override
    public int getItemCount() {
        // A missing holder or list counts as zero games, so onBindViewHolder is never asked for a
        // position.
        return remdData == null || remdData.getList() == null ? 0 : remdData.getList().size();
    }

    /**
     * Null or empty text gives GONE, so the view takes no space; any other text gives VISIBLE.
     */
    private static void showIfSet(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Opens the game detail page. */
    private static void openGameDetail(Context context, String gameId) {
        GameDetailActivity.start(context, gameId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameIcon;
        final TextView tvGameName;
        final TextView tvGameType;
        final TextView tvFinetag;
        final TextView tvVipLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvGameType = itemView.findViewById(R.id.tv_game_type);
            tvFinetag = itemView.findViewById(R.id.tv_finetag);
            tvVipLabel = itemView.findViewById(R.id.tv_vip_label);
        }
    }
}
