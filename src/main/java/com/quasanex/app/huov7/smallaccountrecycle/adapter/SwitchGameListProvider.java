/*
 * Renders one game row in a multi-type list from a SwitchGameListBean, and opens
 * Exchange_Game_Activity with that bean and the provider's source string when the row is tapped.
 * onCreateViewHolder inflates the row and the ViewHolder looks up its views and gives the tag list
 * a horizontal layout manager. onBindViewHolder then fills the icon, name, rating, type line and
 * tag chips. The source field is shared by every row and is read at tap time, so a later setSource
 * call also changes where rows already bound report from.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Game_type;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.Exchange_Game_Activity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.SmoothScrollLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

import per.wsj.library.AndRatingBar;

public class SwitchGameListProvider extends ItemViewProvider<SwitchGameListBean, SwitchGameListProvider.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so rows tapped before setSource is called pass "" as the source.
     */
    String source = "";

    public SwitchGameListProvider(Context context) {
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_switch_game_list, viewGroup, false);


        return new SwitchGameListProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull SwitchGameListBean bean) {


        // The listener is replaced on every bind, so a recycled row always opens the game it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Exchange_Game_Activity.start( context, bean, source);
            }
        });


        GlideUtils.loadRoundImage(viewHolder.iconView, bean.getIcon(), R.mipmap.default_icon_2, 1f);
        // A count of exactly zero shows a "no ratings yet" placeholder instead of a formatted "0"
        // count.
        if (bean.getScoredCount() == 0) {
            viewHolder.scoreCountText.setText("暂无评分");
        } else {
            viewHolder.scoreCountText.setText(CommonUtil.formatCount(bean.getScoredCount()) + "评分");
        }
        viewHolder.nameText.setText(bean.getGameName());
        // The score string must parse as a float. It is halved for the star bar, so "8.6" gives
        // 4.3 stars, while the text beside it shows the raw string.
        viewHolder.ratingBar.setRating(Float.parseFloat(bean.getScore()) / 2f);
        viewHolder.gradedText.setText(bean.getScore() + "");
        String type = "";
        // Joins the type names with "·", so ["RPG", "Card"] becomes "RPG·Card". The player count
        // is appended after two spaces, which means a null or empty list leaves the line starting
        // with those spaces.
        if (bean.getGameTypeList() != null && bean.getGameTypeList().size() != 0) {
            for (int i = 0; i < bean.getGameTypeList().size(); i++) {
                if (i < bean.getGameTypeList().size() - 1) {
                    type += (bean.getGameTypeList().get(i) + "·");
                } else {
                    type += (bean.getGameTypeList().get(i));
                }
            }
        }
        type += "  " + CommonUtil.formatCount(bean.getPlayerCount()) + "人在玩";
        viewHolder.typeText.setText(type);
        // With no tags the adapter is cleared, so a recycled row does not keep the previous game's
        // chips.
        if (bean.getType() != null && bean.getType().size() != 0){
            // Only tags whose listorder is 5, 4 or 1 are kept, in their original order. Others are
            // dropped, so a non-empty tag list can still produce an empty adapter.
            ArrayList<Game_type> game_type = new ArrayList<>();

            for (int i = 0; i < bean.getType().size(); i++) {
                if (bean.getType().get(i).getListorder() == 5){
                    game_type.add(bean.getType().get(i));
                }else if (bean.getType().get(i).getListorder() == 4){
                    game_type.add(bean.getType().get(i));
                }else if (bean.getType().get(i).getListorder() == 1){
                    game_type.add(bean.getType().get(i));
                }
            }
            Log.e("FeedBacklistProvider", "游戏类型003: " + game_type.toString());
            // A new adapter is built on every bind and is not reused between rows.
            GameTypeAdapter gameTypeAdapter = new GameTypeAdapter(viewHolder.itemView.getContext(), game_type);
            viewHolder.gameTypeRecycler.setAdapter(gameTypeAdapter);
        } else {
            viewHolder.gameTypeRecycler.setAdapter(null);
        }

    }


    /**
     * Non-static so that it can use the provider's context when it builds the layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AndRatingBar ratingBar;
        TextView nameText;
        TextView typeText;
        TextView gradedText;
        TextView scoreCountText;
        ImageView iconView;
        Home_MyRecyclerView gameTypeRecycler;


        ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ratingBar = itemView.findViewById(com.jisheng.yxq.R.id.rating_score);
            nameText = itemView.findViewById(R.id.tv_name);
            typeText = itemView.findViewById(R.id.tv_type);
            gradedText = itemView.findViewById(com.jisheng.yxq.R.id.tv_graded);
            scoreCountText = itemView.findViewById(com.jisheng.yxq.R.id.tv_score_count);
            iconView = itemView.findViewById(R.id.iv_head_pic);
            gameTypeRecycler= itemView.findViewById(R.id.rl_list);


            // Set once per holder when it is created, so later binds only swap adapters and keep
            // the horizontal scroll setup.
            LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            gameTypeRecycler.setLayoutManager(layoutManager);


        }
    }
}
