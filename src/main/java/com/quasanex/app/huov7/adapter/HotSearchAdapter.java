/*
 * Shows a ranked list of hot-search games, with medal images for the top three and a number for
 * the rest. Each row loads the game's icon and name from the list at its position. A tap first
 * notifies an optional item listener and then opens the game's detail page by id.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SearchHotBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<HotSearchAdapter.ViewHolder> {
    private List<SearchHotBean> hotList ;
    private OnItemClickListener itemClickListener;

    public HotSearchAdapter(List<SearchHotBean> hotList) {
        this.hotList = hotList;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return hotList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchHotBean bean = hotList.get(position);
        // Positions 0 to 2 show one of three rank images and hide the text. Every later position
        // shows its 1-based rank as text; for example position 3 shows "4".
        if (position == 0){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_one_icon);
        }else if (position == 1){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_two_icon);
        }else if (position == 2){
            holder.iv_hot_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setVisibility(View.GONE);
            holder.iv_hot_rank.setBackgroundResource(R.mipmap.hot_rank_three_icon);
        }else {
            holder.iv_hot_rank.setVisibility(View.GONE);
            holder.tv_rank.setVisibility(View.VISIBLE);
            holder.tv_rank.setText(String.valueOf(position + 1));
        }

        GlideUtils.loadImage(holder.riv_game_icon, bean.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(bean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the detail page opens whether or not one is set.
                if (null != itemClickListener){
                    itemClickListener.onItemClick(position);
                }
                GameDetailActivity.start(view.getContext(), bean.getId());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false);

        return new ViewHolder(view);
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter; ButterKnife fills the
     * annotated fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_hot_rank)
        ImageView iv_hot_rank;

        @BindView(R.id.tv_rank)
        TextView tv_rank;

        @BindView(R.id.riv_game_icon)
        RoundedImageView riv_game_icon;

        @BindView(R.id.tv_game_name)
        TextView tv_game_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
