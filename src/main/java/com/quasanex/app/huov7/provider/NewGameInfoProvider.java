/*
 * Binds a NewGameInfoProviderBean to a block whose inner vertical list is filled by
 * NewGameInfoAdapter from the bean's data list. The layout manager is set once per holder, and a
 * fresh adapter replaces the old one on every bind.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.NewGameInfoAdapter;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The news block of the new-game tab: its title over the news and guide entries.
 */
public class NewGameInfoProvider extends ItemViewProvider<NewGameInfoProviderBean, NewGameInfoProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_newgame_info_provider, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameInfoProviderBean bean) {
        // A new adapter on every bind means a recycled block drops the previous bean's entries
        // entirely.
        holder.recyclerView.setAdapter(new NewGameInfoAdapter(bean.getDataList()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_newgame_info);
            // Set in the holder so it is attached once, before any adapter is set.
            recyclerView.setLayoutManager(new MyLinearLayoutManager(itemView.getContext()));
        }
    }
}
