/*
 * Lists hot-search game names as plain text rows, and tapping a row opens that game's detail
 * screen by its id.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;

import java.util.List;

/**
 * Extends the raw Adapter, so binding receives a plain ViewHolder and must cast it. Every holder
 * this adapter creates is a TextViewHolder, which keeps that cast valid.
 */
public class SearchHotAdapter extends RecyclerView.Adapter {
    private List<GameBean> gameList;

    public SearchHotAdapter(List<GameBean> gameList) {
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_search_text, parent, false);

        RecyclerView.ViewHolder viewHolder = new TextViewHolder(view);

        return viewHolder;

    }
    /**
     * Static, so it holds no reference to the adapter, and only the name view is bound.
     */
    static class TextViewHolder extends  RecyclerView.ViewHolder{

        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tvGameName;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //region holder点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the game, but the list itself is read
                // at click time rather than at bind time.
                GameDetailActivity.start(v.getContext(),gameList.get(position).getGameid());
            }
        });
        //endregion
        TextViewHolder holder1 = (TextViewHolder) holder;
        holder1.tvGameName.setText(gameList.get(position).getGamename());



    }
}
