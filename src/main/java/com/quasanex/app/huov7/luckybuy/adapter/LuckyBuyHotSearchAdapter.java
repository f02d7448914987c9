/*
 * Shows a ranked list of hot search games in a RecyclerView. Each row shows the game's icon and
 * name. The first three positions get a medal image, the rest get a number. A click passes the
 * row's position to the listener set with setOnItemClickListener. ButterKnife fills the view
 * holder's fields from their annotations when each holder is created.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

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
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

public class LuckyBuyHotSearchAdapter extends RecyclerView.Adapter<LuckyBuyHotSearchAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied. getItemCount calls size on it, so it must not be
     * null, and later changes to the list show after the adapter is notified.
     */
    private List<SearchHotBean> items;
    private LuckyBuyHotSearchAdapter.OnItemClickListener listener;

    public LuckyBuyHotSearchAdapter(List<SearchHotBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(LuckyBuyHotSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LuckyBuyHotSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LuckyBuyHotSearchAdapter.ViewHolder holder, final int position) {
        // The rank comes from the position alone, not from the item. Positions 0, 1 and 2 show the
        // first, second and third medal and hide the number. From position 3 on, the medal is
        // hidden and the number is position + 1, so position 3 shows 4. Every branch sets both
        // visibilities because holders are reused across positions.
        SearchHotBean hotBean = items.get(position);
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
        GlideUtils.loadImage(holder.riv_game_icon,hotBean.getIcon(),R.mipmap.default_icon_2);
        holder.tv_game_name.setText(hotBean.getName());
        // A new click listener is set on each bind, replacing the one from the holder's previous
        // row. The adapter's listener field is read at click time, so a listener set after binding
        // still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=listener){
                    listener.onItemClick(position);
                }
            }
        });
    }


    /**
     * The fields are not private because the generated ViewBinding class assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot_rank)
        ImageView iv_hot_rank;
        @BindView(R.id.tv_rank)
        TextView  tv_rank;
        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public  interface OnItemClickListener{
        void onItemClick(int position);
    }
}
