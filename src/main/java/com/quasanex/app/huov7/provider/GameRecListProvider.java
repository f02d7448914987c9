/*
 * Shows a recommended games block as one list row whose content is a nested four column grid.
 * onCreateViewHolder builds the holder, which sets up the grid once. onBindViewHolder hands the
 * GameRecBean to bindData, which gives the grid a new GameRecItemAdapter over the bean's game
 * list.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameRecItemAdapter;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 推荐游戏列表
 */

public class GameRecListProvider extends ItemViewProvider<GameRecBean, GameRecListProvider.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_rec_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameRecBean item) {
        holder.bindData(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The span count of 4 places the games four to a row of the grid.
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(itemView.getContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        void bindData(GameRecBean recBean){
            // A null bean leaves the previous adapter in place, so a recycled holder keeps showing
            // the games it last had.
            if(recBean != null) {
                GameRecItemAdapter adapter = new GameRecItemAdapter(recBean.getGameBeanList());
                recyclerView.setAdapter(adapter);
            }
        }
    }


}
