package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.ShotCutRankBean;
import com.quasanex.app.huov7.weekWelfare.model.SelectPageEvent;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The shortcut row of the new-game tab to the rank lists: a tap turns the home page to its rank
 * tab.
 */
public class ShotCutRankProvider extends ItemViewProvider<ShotCutRankBean, ShotCutRankProvider.ViewHolder> {
    /** The rank tab's index on the home page. */
    private static final int RANK_PAGE = 2;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_shotcut_rank, parent, false));
    }

    /**
     * The row carries no data to show. Only its tap matters.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShotCutRankBean item) {
        // RANK_PAGE must match the rank tab's index wherever SelectPageEvent is handled. If
        // nothing is subscribed, the tap changes nothing.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new SelectPageEvent(RANK_PAGE)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
