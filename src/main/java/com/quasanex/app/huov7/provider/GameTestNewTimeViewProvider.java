/*
 * Turns GameTestNewTime items into the header rows that group server lists. The item's time code
 * picks a fixed label, and the divider flag chosen at construction shows or hides the line above
 * every header this provider binds.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameTestNewTime;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The header of a group of a game's servers: "1" coming, "2" today, "3" opened. With showDivider
 * a gap line sits above the header.
 */
public class GameTestNewTimeViewProvider extends ItemViewProvider<GameTestNewTime, GameTestNewTimeViewProvider.ViewHolder> {
    private final boolean showDivider;

    public GameTestNewTimeViewProvider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_test_new_time, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameTestNewTime item) {
        // Set on every bind; with showDivider false the line is GONE, so it takes no space.
        holder.viewDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        String time = item.getTime();
        // Compared as "1".equals(time) so that a null time falls through to the last branch
        // instead of throwing.
        if ("1".equals(time)) {
            holder.tvTime.setText("即将开服");
        } else if ("2".equals(time)) {
            holder.tvTime.setText("今日开服");
        } else if ("3".equals(time)) {
            holder.tvTime.setText("已开服");
        } else {
            // Any value other than "1", "2" or "3" is shown unchanged; a null value leaves the
            // TextView empty.
            holder.tvTime.setText(time);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View viewDivider;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            viewDivider = itemView.findViewById(R.id.view_divider);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
