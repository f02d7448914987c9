/*
 * Shows SpecialChildGirdCellBean entries as rows, using the same item_main_game layout and holder
 * setup as the main game list. onBindViewHolder fills icon, rating, name, classify names, size,
 * player count and a strip of labels drawn by TagSpecialGirdAdapter. On tap, the title given to
 * the constructor is written into the shared static AppApi.sourceName and passed to the
 * special-game click event, then the detail page opens by game id.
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
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialLableBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.List;

public class MainSpecialGameCellAdapter extends RecyclerView.Adapter<MainSpecialGameCellAdapter.ViewHolder> {

    /**
     * Stored by reference; getItemCount and onBindViewHolder read it directly.
     */
    List<SpecialChildGirdCellBean> cells;
    /**
     * Replaced by classTitle in the constructor, even when classTitle is null, so the empty
     * default is not kept.
     */
    String sourceName = "";

    public MainSpecialGameCellAdapter(List<SpecialChildGirdCellBean> cells, String classTitle) {
        this.cells = cells;
        this.sourceName = classTitle;
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_game, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SpecialChildGirdCellBean cell = cells.get(position);
        // The last row hides its divider with INVISIBLE so its height matches the others. Both
        // branches are needed because holders are recycled.
        if (position == cells.size() - 1) {
            holder.view_line.setVisibility(View.INVISIBLE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadImage(holder.iv_game_icon, cell.getIcon(), R.mipmap.default_icon_2);

        // A rating appears only for a non-empty score that parses above zero. "3.8" shows it,
        // while "0" hides it. A non-numeric score makes Float.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(cell.getScore()) || !(Float.valueOf(cell.getScore()) > 0.0F)) {
            holder.ll_rating_container.setVisibility(View.GONE);
        } else {
            holder.ll_rating_container.setVisibility(View.VISIBLE);
            holder.tv_game_rating.setText(cell.getScore());
        }

        holder.tv_game_name.setText(cell.getName());
        // At most the first two classify names appear, joined by a middle dot: ["A","B","C"]
        // becomes "A·B".
        List<String> gameTypeList = cell.getGameClassifyList();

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
        holder.tv_game_size.setText(cell.getSize());

        // CommonUtil.formatCount formats the count, and a fixed text suffix follows it.
        holder.tv_played_count.setText(CommonUtil.formatCount(cell.getPlayerCount()) + "人在玩");

        // Each bind sets a new label adapter. With no labels the strip becomes INVISIBLE, keeping
        // its space and its previous adapter.
        List<SpecialLableBean> gameLabelList = cell.getGameLabelList();
        if(gameLabelList != null && gameLabelList.size() > 0){
            holder.rcy_tag.setVisibility(View.VISIBLE);
            TagSpecialGirdAdapter adapter = new TagSpecialGirdAdapter(gameLabelList);
            holder.rcy_tag.setAdapter(adapter);
        }else {
            holder.rcy_tag.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing the shared static field before logging means the event and the detail
                // page both see this list's title.
                AppApi.sourceName = sourceName;
                AddMobClickUtill.onSpecialGameClick(AppApi.sourceName);
                GameDetailActivity.start(v.getContext(), cell.getGameId());
            }
        });


    }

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

            // The horizontal layout and spacing decoration are configured once per holder, so
            // rebinding never stacks decorations.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcy_tag.setLayoutManager(layoutManager);

            rcy_tag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each label gets 6 dp of right spacing in pixels, the last one included.
                    outRect.right = BaseAppUtil.dpToPx( view.getContext(),6.0F);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    // The draw overrides only call the superclass, so nothing extra is painted.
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
