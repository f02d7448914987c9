/*
 * Shows this week's hot games as groups, one vertical inner list of games per outer position. Each
 * group's list comes from the bean's week list by position. The holder strips null games from it
 * and hands it, along with the category given to the adapter, to a MainGameAdapter. Each holder
 * records the width its inner list had in the layout. Binding gives the final group the screen
 * width and puts every other group back to the recorded width.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.Iterator;
import java.util.List;

public class ThisWeekHotGameAdapter extends RecyclerView.Adapter<ThisWeekHotGameAdapter.ViewHolder> {

    /**
     * Passed unchanged to every inner MainGameAdapter.
     */
    private int gameCategory;

    private ThisWeekHotGameBean hotGameBean;

    public ThisWeekHotGameAdapter(ThisWeekHotGameBean hotGameBean, int gameCategory) {
        this.hotGameBean = hotGameBean;
        this.gameCategory = gameCategory;
    }

    @Override
    public int getItemCount() {
        // The outer count is the number of groups, not games. A week list of three groups gives
        // three rows, whatever their sizes.
        return hotGameBean.getWeekHotGameBean().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindGames(hotGameBean.getWeekHotGameBean().get(position));
        // Only the last group's inner list is set to BaseAppUtil.e's width. Other positions get
        // back the width from the layout, so recycled holders do not keep it.
        if (position == (hotGameBean.getWeekHotGameBean().size() - 1)) {
            ViewGroup.LayoutParams layoutParams = holder.recyclerView.getLayoutParams();
            layoutParams.width = BaseAppUtil.getScreenWidth(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutParams(layoutParams);
        } else if (holder.recyclerView.getLayoutParams().width != holder.defaultWidth) {
            ViewGroup.LayoutParams layoutParams = holder.recyclerView.getLayoutParams();
            layoutParams.width = holder.defaultWidth;
            holder.recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_this_week_hotgame, viewGroup, false));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView_thisWeekHotGame)
        RecyclerView recyclerView;

        /**
         * Captured once from the inflated layout, before any bind changes it, so it always holds
         * the layout's own value.
         */
        final int defaultWidth;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultWidth = recyclerView.getLayoutParams().width;
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Items are spaced 4dp apart vertically. The item at layout position 0 gets no
                    // top gap, so the list starts flush.
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(), 4.0F);
                    int position = parent.getChildLayoutPosition(view);
                    if (position == 0) {
                        outRect.top = 0;
                    }
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }

        /**
         * Null entries are removed in place from the list the bean holds, so they are gone for
         * later binds of that group too.
         */
        void bindGames(List<GameBean> gameBeans) {
            Iterator<GameBean> iterator = gameBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
            // A new adapter per bind makes the inner list match the group at this position, even
            // when the holder is recycled.
            MainGameAdapter mainGameAdapter = new MainGameAdapter(gameBeans, gameCategory);
            recyclerView.setAdapter(mainGameAdapter);
        }

    }
}
