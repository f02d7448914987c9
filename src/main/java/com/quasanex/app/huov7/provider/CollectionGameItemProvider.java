/*
 * Fills one swipeable row of a game collection list from a NewGameModel, showing the icon, rating,
 * ranking, category, size, player count and up to three tags. Tapping the row opens the game's
 * detail page when the game is online, and otherwise shows a short message. Swiping reveals a
 * delete button that hands the row's model to the OnDeleteListener. The openSwipeLayout field is
 * shared by every row this provider binds. It keeps at most one row open: opening one row closes
 * the previous one, and touching any other row closes the open one.
 */
package com.quasanex.app.huov7.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class CollectionGameItemProvider extends ItemViewProvider<NewGameModel,CollectionGameItemProvider.ViewHolder> {
    /**
     * The row currently swiped open, or null; written by the swipe delegate, the touch listener
     * and the delete click.
     */
    BGASwipeItemLayout openSwipeLayout = null;
    private OnDeleteListener deleteListener;

    /**
     * May stay null; a delete tap then only closes the open row.
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_collection_game,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel model) {
        GlideUtils.loadImage(holder.iv_game_icon,model.getIcon(),R.mipmap.default_icon_2);
        // An empty score or a score of "0" hides the rating block.
        if(!TextUtils.isEmpty(model.getScore()) && Float.valueOf(model.getScore()) > 0.0f){
            holder.ll_rating_container.setVisibility(View.VISIBLE);
            holder.tv_game_rating.setText(model.getScore());
        }else {
            holder.ll_rating_container.setVisibility(View.GONE);
        }
        // The open-time label is hidden for every row in this list.
        holder.tv_open_time.setVisibility(View.GONE);
        // The offline badge shows only for games whose isOnline() is false.
        holder.iv_offline.setVisibility(model.isOnline()?View.GONE:View.VISIBLE);
        // For example, a ranking of 2 shows "2" in red and a ranking of 5 shows "5" in gray. A
        // ranking of 0 or below hides the number and shows view_space in its place.
        if(model.getRanking() > 0){
            holder.tv_ranking.setVisibility(View.VISIBLE);
            holder.view_space.setVisibility(View.GONE);
            holder.tv_ranking.setText(String.valueOf(model.getRanking()));
            if(model.getRanking() > 3){
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_lowgray));
            }else {
                holder.tv_ranking.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_red_f74c6b));
            }
        }else {
            holder.tv_ranking.setVisibility(View.GONE);
            holder.view_space.setVisibility(View.VISIBLE);
        }
        holder.tv_game_name.setText(model.getName());
        // Only the first two categories are shown. For example, ["RPG","Card","Idle"] becomes
        // "RPG·Card". A null or empty list hides the label.
        List<String> gameClassifyList = model.getGameClassifyList();
        if(gameClassifyList != null && gameClassifyList.size() != 0){
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if(gameClassifyList.size() == 1){
                holder.tv_game_type.setText(gameClassifyList.get(0));
            }else {
                holder.tv_game_type.setText(gameClassifyList.get(0)+"·"+gameClassifyList.get(1));
            }
        }else {
            holder.tv_game_type.setVisibility(View.GONE);
        }
        holder.tv_game_size.setText(model.getSize());
        // The player count goes through CommonUtil.formatCount, and then the "playing" suffix is
        // appended.
        holder.tv_played_count.setText(CommonUtil.formatCount(model.getPlayerCount())+"人在玩");
        // Every branch sets both the second and the third tag container, because a recycled holder
        // would otherwise keep the visibility left by its previous model. With three or more
        // labels, only the first three are shown.
        List<GameBean.TypeBean> gameLabelList = model.getGameLabelList();
        if(gameLabelList != null && gameLabelList.size()>0){
            holder.ll_game_tag_container.setVisibility(View.VISIBLE);
            if(gameLabelList.size() == 1){
                holder.tv_game_tag_one.setText(gameLabelList.get(0).getName());
                holder.ll_tag_two_container.setVisibility(View.GONE);
                holder.ll_tag_three_container.setVisibility(View.GONE);
            }else if(gameLabelList.size() == 2){
                holder.tv_game_tag_one.setText(gameLabelList.get(0).getName());
                holder.tv_game_tag_two.setText(gameLabelList.get(1).getName());
                holder.ll_tag_two_container.setVisibility(View.VISIBLE);
                holder.ll_tag_three_container.setVisibility(View.GONE);
            }else {
                holder.tv_game_tag_one.setText(gameLabelList.get(0).getName());
                holder.tv_game_tag_two.setText(gameLabelList.get(1).getName());
                holder.tv_game_tag_three.setText(gameLabelList.get(2).getName());
                holder.ll_tag_two_container.setVisibility(View.VISIBLE);
                holder.ll_tag_three_container.setVisibility(View.VISIBLE);
            }
        }else {
            // INVISIBLE rather than GONE, so the tag row still takes its space when there are no
            // labels.
            holder.ll_game_tag_container.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's model, and each rebind replaces it, so a recycled row
        // never opens a stale game.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.isOnline()){
                    GameDetailActivity.start(view.getContext(),model.getGameId());
                }else {
                    T.show(view.getContext(),"游戏已下线");
                }
            }
        });
        // Touching another item closes the currently opened swipe item and consumes the touch
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // v is this row's item view. Returning true consumes the touch, so the tap that
                // closes another row does not also open this game's details. Returning false lets
                // the normal click and swipe handling run.
                if (openSwipeLayout != null && v != openSwipeLayout) {
                    openSwipeLayout.close();
                    openSwipeLayout = null;
                    return true;
                }

                return false;
            }
        });

        // The delegate is replaced on each bind, and starting to open is ignored. Only the
        // fully-opened and closed events update the shared field.
        holder.bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                openSwipeLayout = null;
            }

            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // When a second row finishes opening, the earlier one is closed first, which keeps
                // at most one row open.
                if (openSwipeLayout != null && swipeItemLayout != openSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeItemLayout;
            }
        });
        // A recycled view may still be open from an earlier model, so each bind starts with the
        // row closed.
        holder.bgaSwipeItemLayout.close();
        holder.tv_item_swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open row is closed and forgotten before the listener is told, so
                // openSwipeLayout does not keep pointing at a row the listener may remove.
                if (openSwipeLayout != null) {
                    openSwipeLayout.close();
                    openSwipeLayout = null;
                }
                if(deleteListener != null){
                    deleteListener.onDelete(model);
                }
            }
        });
    }

    /**
     * Non-static inner holder. ButterKnife.bind in the constructor fills its annotated fields from
     * the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_swipe_root) BGASwipeItemLayout bgaSwipeItemLayout;
        @BindView(R.id.tv_item_swipe_delete) TextView tv_item_swipe_delete;
        @BindView(R.id.tv_ranking) TextView tv_ranking;
        @BindView(R.id.view_space) View view_space;
        @BindView(R.id.iv_game_icon) ImageView iv_game_icon;
        @BindView(R.id.ll_rating_container) View ll_rating_container;
        @BindView(R.id.tv_game_rating) TextView tv_game_rating;
        @BindView(R.id.tv_open_time) TextView tv_open_time;
        @BindView(com.jisheng.yxq.R.id.tv_game_name) TextView tv_game_name;
        @BindView(R.id.tv_game_type) TextView tv_game_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_size) TextView tv_game_size;
        @BindView(com.jisheng.yxq.R.id.tv_played_count) TextView tv_played_count;
        @BindView(com.jisheng.yxq.R.id.ll_game_tag_container) LinearLayout ll_game_tag_container;
        @BindView(R.id.tv_game_tag_one) TextView tv_game_tag_one;
        @BindView(R.id.ll_tag_two_container) LinearLayout ll_tag_two_container;
        @BindView(R.id.tv_game_tag_two) TextView tv_game_tag_two;
        @BindView(R.id.ll_tag_three_container) LinearLayout ll_tag_three_container;
        @BindView(R.id.tv_game_tag_three) TextView tv_game_tag_three;
        @BindView(R.id.iv_offline) ImageView iv_offline;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the model of the row whose delete button was tapped; set through setDeleteListener.
     */
    public interface OnDeleteListener{
        void onDelete(NewGameModel model);
    }
}
