/*
 * Binds a GameBeanList.RemdDataBean to a block with a fixed title over a horizontal inner list.
 * The whole bean, not a list taken from it, goes to RemdGameItemAdapter.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.RemdGameItemAdapter;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The fine games block of the home list: its title over a sideways list of the games.
 */
public class RecommendGameProvider extends ItemViewProvider<GameBeanList.RemdDataBean, RecommendGameProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList.RemdDataBean item) {
        // The title is fixed text, not taken from the bean.
        holder.tvTitleName.setText("精品推荐");
        // A fresh adapter on every bind, so a recycled block never shows an earlier bean's games.
        holder.recyclerView.setAdapter(new RemdGameItemAdapter(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitleName;
        final RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitleName = itemView.findViewById(R.id.tv_title_name);
            recyclerView = itemView.findViewById(R.id.recyclerView_recommend_game);
            // Horizontal and not reversed; set once per holder, since every block scrolls the same
            // way.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }
}
