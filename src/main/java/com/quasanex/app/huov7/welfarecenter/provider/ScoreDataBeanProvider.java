/*
 * Draws one row of the welfare centre's points list: the title of what earns points and a "+N"
 * points text. The VIP flag is fixed when the provider is made, so every row it binds shows either
 * the VIP points or the plain points, never a mix.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.welfarecenter.model.ScoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A row of the points list of the welfare centre: what earns the points and how many, the VIP
 * points for a VIP.
 */
public class ScoreDataBeanProvider extends ItemViewProvider<ScoreDataBean, ScoreDataBeanProvider.ViewHolder> {
    /**
     * Fixed for the provider's life; rows follow a change of VIP state only through a new
     * provider.
     */
    private boolean isVip;

    public ScoreDataBeanProvider(boolean isVip) {
        this.isVip = isVip;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_score_data, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ScoreDataBean bean) {
        holder.tv_title.setText(bean.getTitle());
        // Example: score 5, vipScore 10 shows "+10" plus the fixed suffix for a VIP, and "+5" plus
        // the suffix otherwise.
        holder.tv_score.setText("+" + (isVip ? bean.getVipScore() : bean.getScore()) + "积分");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_score;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score = itemView.findViewById(R.id.tv_score);
        }
    }
}
