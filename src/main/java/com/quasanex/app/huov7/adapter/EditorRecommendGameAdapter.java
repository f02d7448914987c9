/*
 * Shows editor-recommended games. Each row has the first cover image, a rounded icon, the name, a
 * fixed rating, up to two types, the size and a fixed played-count text. Tapping a row opens
 * GameDetailActivity with the game id. The holder's views are filled by ButterKnife through the
 * generated ViewHolder_ViewBinding class.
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

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class EditorRecommendGameAdapter extends RecyclerView.Adapter<EditorRecommendGameAdapter.ViewHolder>{

    /**
     * Held by reference; the adapter never copies or changes the list.
     */
    List<GameBean> gameList;

    public EditorRecommendGameAdapter(List<GameBean> gameList) {
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        final GameBean gameBean = gameList.get(i);

        // With no image the cover is cleared, so a recycled holder does not keep the previous
        // row's cover.
        if(gameBean.getImage()!=null && gameBean.getImage().size()>0){
            Glide.with(holder.itemView.getContext()).load(gameBean.getImage().get(0)).into(holder.iv_game_cover);
        }else {
            Glide.with(holder.itemView.getContext()).clear(holder.iv_game_cover);
            holder.iv_game_cover.setImageDrawable(null);
        }
        // The icon goes through GlideUtils with the default icon as its placeholder and 5.0F as
        // the rounding argument.
        GlideUtils.loadRoundImage(holder.iv_game_icon,gameBean.getIcon(), R.mipmap.default_icon_2,5.0F);
        holder.tv_game_name.setText(gameBean.getGamename());

        // 评分为固定值
        holder.tv_game_rating.setText("8.6");

        List<String> types = gameBean.getGameTypeList();
        // Shows at most two types joined by a middle dot, for example ["MOBA","Arena"] becomes
        // "MOBA·Arena". A null or empty list hides the label.
        if(types==null || types.size()==0){
            holder.tv_game_type.setVisibility(View.GONE);
        }else {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if(types.size()==1){
                holder.tv_game_type.setText(types.get(0));
            }else {
                holder.tv_game_type.setText(types.get(0)+"·"+types.get(1));
            }
        }

        holder.tv_game_size.setText(gameBean.getSize());
        // Constant text; the bean is not read for this field.
        holder.tv_played_count.setText("0人玩过");

        // Rebound on every bind so the click opens this row's game id, not the game of the row the
        // holder showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.start(v.getContext(),gameBean.getGameid());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_editor_recommend_game,viewGroup,false));
    }

    /**
     * The fields are package-private and non-final because ButterKnife's generated binding assigns
     * and nulls them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_cover)
        ImageView iv_game_cover;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;
        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_size)
        TextView tv_game_size;
        @BindView(com.jisheng.yxq.R.id.tv_played_count)
        TextView tv_played_count;
        @BindView(com.jisheng.yxq.R.id.tv_game_des)
        TextView tv_game_des;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolves the generated binding for this holder and fills every @BindView field. A
            // missing id fails here, when the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
