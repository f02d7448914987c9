/*
 * Renders one titled section of the multitype list as a horizontal carousel with a row of page
 * dots beneath it. onCreateViewHolder inflates the row, and the ViewHolder constructor sets up the
 * inner list once: a horizontal layout manager, a snap helper and a left gap. Each bind then sets
 * the title, gives the inner list a fresh adapter for the bean, and rebuilds the dots from the
 * size of the bean's game list. A scroll listener shares the holder's indicators list, snap helper
 * and layout manager to move the highlight when scrolling stops.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialGirdProvider extends ItemViewProvider<SpecialGirdGameBean, SpecialGirdProvider.ViewHolder> {

    @NonNull
    @Override
    protected SpecialGirdProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The third argument false inflates against the parent's layout params without attaching,
        // which RecyclerView requires because it adds the row itself.
        return new SpecialGirdProvider.ViewHolder(layoutInflater.inflate(R.layout.item_recommend_game, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecialGirdGameBean item) {
        holder.tv_title_name.setText(item.getTitle());
        holder.loadGames(item);
        holder.view_divider.setVisibility(View.VISIBLE);
        holder.ll_indicators.setVisibility(View.VISIBLE);
        // The dot count is the size of the bean's inner list, and setupIndicators highlights the
        // first dot again on every bind. A recycled row therefore starts at the first dot,
        // whatever it showed before.
        holder.setupIndicators(holder.ll_indicators, item.getSpecialGirdGameBean().size());
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        @BindView(com.jisheng.yxq.R.id.view_divider)
        View view_divider;
        @BindView(com.jisheng.yxq.R.id.ll_indicators)
        LinearLayout ll_indicators;
        /**
         * Holds the dots in the same order as the container's children, so index j is the dot for
         * inner position j. It is rebuilt on every bind and read by the scroll listener.
         */
        private ArrayList<ImageView> indicators = new ArrayList<>();
        private StartSnapHelper snapHelper;
        private LinearLayoutManager layoutManager;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            snapHelper = new StartSnapHelper();
            // The snap helper settles the list on an item edge after a fling. The scroll listener
            // later asks it for the snapped child to pick the dot to highlight.
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every inner item, including the first, gets an 8dp gap on its left.
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(), 8.0F);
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
        }

        void loadGames(SpecialGirdGameBean item) {
            // Nested scrolling is turned off so the horizontal drags stay within this list rather
            // than being passed to a scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            // A new adapter is built per bind rather than updated in place, so the inner list
            // always reflects the bean given here.
            MainSpecialGirdAdapter mainSpecialGirdAdapter = new MainSpecialGirdAdapter(item);
            recyclerView.setAdapter(mainSpecialGirdAdapter);
        }

        void setupIndicators(LinearLayout indicatorContainer, int count) {
            // Old dots are removed from both the view and the list first. Otherwise a recycled row
            // would keep the previous section's dots and the indices would no longer line up.
            indicatorContainer.removeAllViews();
            indicators.clear();
            ImageView indicator;
            for (int i = 0; i < count; i++) {
                indicator = new ImageView(indicatorContainer.getContext());
                // Padding values here are in pixels, not dp, giving 5px on each side of a dot.
                indicator.setPadding(5, 0, 5, 0);
                if (i == 0) {
                    indicator.setImageResource(R.drawable.main_game_focus_indicator);
                } else {
                    indicator.setImageResource(R.drawable.main_game_default_indicator);
                }
                indicators.add(indicator);
                indicatorContainer.addView(indicator);
            }
            // setOnScrollListener replaces any listener set by an earlier bind, so only one
            // listener per holder reacts to scrolling.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // once scrolling stops, highlight the indicator of the snapped item
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The snapped child's adapter position picks the dot. If the carousel
                        // rests on item 2 of 4, dot 2 is focused.
                        int pos = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                        // Every other dot is reset to the default image. With pos 1 and three
                        // dots, dots 0 and 2 become default and dot 1 keeps the focus image.
                        for (int j = 0; j < indicators.size(); j++) {
                            indicators.get(pos).setImageResource(R.drawable.main_game_focus_indicator);
                            if (pos != j) {
                                indicators.get(j).setImageResource(R.drawable.main_game_default_indicator);
                            }
                        }
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
