/*
 * Renders the daily-welfare card in a MultiType list. Each bound DaliyWelfareBean fills a
 * horizontal inner RecyclerView through DaliyWelfareMiddleAdapter. When the bean's list holds more
 * than one entry, it also shows a row of dot indicators. The ViewHolder sets up the layout
 * manager, snap helper and item spacing once, when it is created. Binding only swaps the adapter
 * and rebuilds the dots. The dots and the scroll listener share the holder's imageViews list and
 * snapHelper, so the highlighted dot follows whichever child the snap helper settles on when
 * scrolling stops.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;
import com.game.sdk.log.L;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

public class DaliyWelfareProvider extends ItemViewProvider<DaliyWelfareBean, DaliyWelfareProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_daliy_welfare, parent, false);
        return new ViewHolder(view);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DaliyWelfareBean item) {
        // Debug log of a fixed prefix plus the bean's toString, written before any view is
        // touched.
        L.debug("\u798f\u5229\u4e2d\u5fc3\u6570\u636e\u5206\u53d1-\u6bcf\u65e5\u798f\u5229\uff1a"+item.toString());
        // The title is a fixed string and is not taken from the bean.
        holder.titleView.setText("\u4eca\u65e5\u798f\u5229\u63d0\u9192");
        holder.bindList(item);
        // With one entry or none there is nothing to page through, so the dot row is hidden. A
        // list of 3 shows three dots with the first one highlighted.
        if(item.getList().size()>1){
            holder.indicatorLayout.setVisibility(View.VISIBLE);
            holder.buildIndicators(holder.indicatorLayout,item.getList().size());
        }else{
            holder.indicatorLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Per-holder state: the views are found once, and imageViews, layoutManager and snapHelper are
     * reused across every binding of this holder.
     */
    class  ViewHolder extends RecyclerView.ViewHolder{
        TextView titleView;
        RecyclerView recommendRecycler;
        LinearLayout indicatorLayout;
        /**
         * One dot per inner-list entry in adapter order, so index i matches adapter position i;
         * refilled by buildIndicators.
         */
        private ArrayList<ImageView> imageViews = new ArrayList<>();

        private LinearLayoutManager layoutManager;
        private StartSnapHelper snapHelper;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.jisheng.yxq.R.id.tv_title_name);
            recommendRecycler = itemView.findViewById(R.id.recyclerView_recommend_game);
            indicatorLayout = itemView.findViewById(com.jisheng.yxq.R.id.ll_indicators);
            // The layout manager and snap helper are created once per holder, and the scroll
            // listener later asks this same snapHelper for the view snapped in this same
            // layoutManager.
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRecycler.setLayoutManager(layoutManager);
            snapHelper = new StartSnapHelper();//滑动停止时自动停靠
            snapHelper.attachToRecyclerView(recommendRecycler);
            // Added in the constructor rather than on bind, so a recycled holder does not stack
            // extra offsets. Every child gets a left offset of dpToPx(8) and no other margin.
            recommendRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left= BaseAppUtil.dpToPx(view.getContext(),8);
                }
            });
        }
        void bindList(DaliyWelfareBean item){
            // Turning nested scrolling off keeps this horizontal list from taking part in nested
            // scrolling with an enclosing scrolling parent.
            recommendRecycler.setNestedScrollingEnabled(false);
            // A fresh adapter on every bind, so a recycled holder shows only the new bean's
            // entries.
            DaliyWelfareMiddleAdapter adapter = new DaliyWelfareMiddleAdapter(item);
            recommendRecycler.setAdapter(adapter);
        }

        void buildIndicators(LinearLayout layout, int count){
            // Clearing both the layout and imageViews first keeps the dot count equal to count
            // when a recycled holder is rebound, instead of adding to the old dots.
            layout.removeAllViews();
            imageViews.clear();
            for (int i = 0;i < count;i++){
                ImageView imageView = new ImageView(layout.getContext());
                imageView.setPadding(5,0,5,0);
                // Only the first dot starts highlighted; all others use the plain drawable.
                if (i==0){
                    imageView.setImageResource(R.drawable.welfare_center_focus_indicator);
                }else {
                    imageView.setImageResource(R.drawable.welfare_center_indicator);

                }

                imageViews.add(imageView);
                layout.addView(imageView);
            }
            // setOnScrollListener holds a single listener, so each rebind replaces the previous
            // one rather than adding another.
            recommendRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // The snapped child is read only once scrolling is idle, after the snap helper
                    // has settled. Settling on adapter position 2 highlights dot 2 and resets
                    // every other dot.
                    if (newState==RecyclerView.SCROLL_STATE_IDLE){
                        View snapView = snapHelper.findSnapView(layoutManager);
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        for (int i = 0;i < imageViews.size();i++){
                                imageViews.get(position).setImageResource(R.drawable.welfare_center_focus_indicator);
                                if (position != i){
                                    imageViews.get(i).setImageResource(R.drawable.welfare_center_indicator);

                                }

                        }

                    }

                }
            });
        }
    }

}
