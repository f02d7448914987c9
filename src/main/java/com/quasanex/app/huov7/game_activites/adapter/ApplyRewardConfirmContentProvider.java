package com.quasanex.app.huov7.game_activites.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.game_activites.model.ContentBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One prize of a reward stage. A stage that reached its standard and lets the user pick
 * (prizeType other than 1) shows a tick box on each prize, and a tap hands the prize to
 * onItemClickListener, which flips it; otherwise the prizes are a plain list.
 */
public class ApplyRewardConfirmContentProvider extends ItemViewProvider<ContentBean, ApplyRewardConfirmContentProvider.ViewHolder> {
    private final boolean pickable;
    /**
     * Read at tap time, so it may be set after binding; while it is null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public ApplyRewardConfirmContentProvider(boolean reachStandard, int prizeType) {
        // Decided once here, so a provider built before the stage reached its standard stays a
        // plain list until it is replaced.
        this.pickable = reachStandard && prizeType != 1;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_apply_reward_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ContentBean bean) {
        holder.tvContent.setText(bean.getContent());
        if (!pickable) {
            holder.ivChecked.setVisibility(View.GONE);
            // Cleared on every bind so that a plain row never reacts to taps.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.ivChecked.setVisibility(View.VISIBLE);
        // Only shows bean.isChecked(); the listener flips it, and the row redraws only after the
        // list is notified.
        holder.ivChecked.setBackgroundResource(bean.isChecked() ? R.mipmap.single_recharge_order_checked : R.mipmap.apply_reward_stage_unchecked);
        // The lambda captures this bind's bean, so a reused row hands over the bean it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ContentBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivChecked;
        final TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivChecked = itemView.findViewById(R.id.iv_checked);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
