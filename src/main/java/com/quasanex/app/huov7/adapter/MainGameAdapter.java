/*
 * Shows a list of GameBean entries as rows inflated from item_main_game. Each row has an icon, an
 * optional rating, a name, up to two type names, a size, a player count, a horizontal tag strip
 * and a divider. onCreateViewHolder builds a holder that binds its views and sets up the tag
 * strip's layout once, and onBindViewHolder fills the holder for each position. A tap writes a
 * source name into the shared static AppApi.sourceName and records a click event, both chosen by
 * listType, then opens the game's detail page by id.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.List;

public class MainGameAdapter extends RecyclerView.Adapter<MainGameAdapter.ViewHolder> {

    /**
     * Stored by reference, not copied, so changes made by the owner are read directly by the
     * adapter.
     */
    List<GameBean> games;
    /**
     * Selects which source name and click event a tap records. Only 0, 1 and 2 are handled.
     */
    int listType;

    public MainGameAdapter(List<GameBean> games, int listType) {
        this.games = games;
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameBean game = games.get(position);
        // Only the last row hides its divider. INVISIBLE keeps the divider's space, so the last
        // row keeps the same height as the others. The else branch is needed because recycled
        // holders may arrive with the divider hidden.
        if (position == games.size() - 1) {
            holder.view_line.setVisibility(View.INVISIBLE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadImage(holder.iv_game_icon,game.getIcon(), R.mipmap.default_icon_2);

        // The rating shows only for a non-empty score that parses to a positive float. For
        // example, "4.5" is shown, while "0" and "0.0" hide the container. A non-numeric score
        // makes Float.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(game.getScore()) || !(Float.valueOf(game.getScore()) > 0.0F)) {
            holder.ll_rating_container.setVisibility(View.GONE);
        } else {
            holder.ll_rating_container.setVisibility(View.VISIBLE);
            holder.tv_game_rating.setText(game.getScore());
        }

        holder.tv_game_name.setText(game.getGamename());
        // At most two type names are shown, joined by a middle dot. ["A","B","C"] displays as
        // "A·B", and a single entry displays alone.
        List<String> gameTypeList = game.getGameTypeList();

        if (gameTypeList == null || gameTypeList.size() == 0) {
            holder.tv_game_type.setVisibility(View.GONE);
        } else {
            holder.tv_game_type.setVisibility(View.VISIBLE);
            if (gameTypeList.size() == 1) {
                holder.tv_game_type.setText(gameTypeList.get(0));
            } else {
                holder.tv_game_type.setText(gameTypeList.get(0) + "·" + gameTypeList.get(1));
            }
        }
        holder.tv_game_size.setText(game.getSize());

        // The player count goes through CommonUtil.formatCount and is followed by a fixed text
        // suffix.
        holder.tv_played_count.setText(CommonUtil.formatCount(game.getPlayerCount()) + "人在玩");

        // A new TagAdapter is created on every bind. With no tags the strip becomes INVISIBLE, so
        // it keeps its space, and the previous adapter stays attached but hidden.
        List<GameBean.TypeBean> type = game.getType();
        if(type != null && type.size() > 0){
            holder.rcy_tag.setVisibility(View.VISIBLE);
            TagAdapter adapter = new TagAdapter(type);
            holder.rcy_tag.setAdapter(adapter);
        }else {
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        }

        // The listener captures this position's game and is replaced on each bind, so a recycled
        // row opens the game it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listType other than 0, 1 or 2 leaves AppApi.sourceName as it was and records
                // no click event, but still opens the detail page.
                if (listType == 0) {
                    AppApi.sourceName = "本周热门";
                    AddMobClickUtill.onWeeklyHotClick();
                } else if (listType == 1) {
                    AppApi.sourceName = "人气推荐";
                    AddMobClickUtill.onPopularRecommendClick();
                } else if (listType == 2) {
                    AppApi.sourceName = "小编推荐";
                    AddMobClickUtill.onEditorRecommendClick();
                }
                GameDetailActivity.start(v.getContext(), game.getGameid());
            }
        });
    }

    /**
     * Non-static inner class. Its package-private fields are assigned by the binding class through
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.iv_game_icon)
        ImageView iv_game_icon;
        @BindView(R.id.ll_rating_container)
        View ll_rating_container;
        @BindView(R.id.tv_game_rating)
        TextView tv_game_rating;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.tv_game_type)
        TextView tv_game_type;
        @BindView(com.jisheng.yxq.R.id.tv_game_size)
        TextView tv_game_size;
        @BindView(com.jisheng.yxq.R.id.tv_played_count)
        TextView tv_played_count;
        @BindView(com.jisheng.yxq.R.id.rcy_tag)
        RecyclerView rcy_tag;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Layout manager and decoration are set once per holder, not per bind, so a recycled
            // row never accumulates extra decorations.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);

            rcy_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every tag, including the last one, gets 6 dp of right spacing, converted to
                    // pixels on each offset query.
                    outRect.right = BaseAppUtil.dpToPx( view.getContext(),6.0F);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    // Both draw overrides only delegate to the superclass, so this decoration adds
                    // spacing and draws nothing.
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }
    }
}
