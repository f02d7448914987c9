/*
 * Renders one titled section of the home list as a horizontally scrolling, snapping row of games,
 * with a row of dot indicators under it. onBindViewHolder sets the title, derives an order code
 * from the title text and hands the bean and order to the holder, which installs a fresh adapter.
 * It then rebuilds one dot per game. Each holder keeps its layout manager, snap helper and dot
 * list for its whole life, and the scroll listener reads all three to move the focus dot to
 * whichever item the snap helper settles on.
 */
package com.quasanex.app.huov7.provider;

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
import com.quasanex.app.huov7.adapter.ThisWeekHotGameAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.util.StartSnapHelper;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewProvider;

/**
 * <p>描述：本周热门 人气推荐 小编推荐的provider<p/>
 */
public class ThisWeekHotGameProvider extends ItemViewProvider<ThisWeekHotGameBean, ThisWeekHotGameProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
        // Passing false keeps the inflated row unattached so the RecyclerView can attach it itself
        // while still using the parent's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull ThisWeekHotGameBean item) {
        holder.tv_title_name.setText(item.getTitle());
        // The title must be non-null, because equals is called on it directly.
        String title = item.getTitle();
        // Only the three fixed section titles map to orders 0, 1 and 2 (for example the
        // popular-recommendation title gives 1), and every other title falls through to -1.
        if(title.equals("本周热门")){
            holder.bindGames(item, 0);
        } else if(title.equals("人气推荐")) {
            holder.bindGames(item, 1);
        } else if(title.equals("小编推荐")) {
            holder.bindGames(item, 2);
        } else {
            holder.bindGames(item, -1);
        }
        holder.view_divider.setVisibility(View.VISIBLE);
        holder.ll_indicators.setVisibility(View.VISIBLE);
        // One dot is created per game in the bean, so a bean with 5 games gets 5 dots, the first
        // one focused.
        holder.addIndicators(holder.ll_indicators,item.getWeekHotGameBean().size());

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;

        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;

        @BindView(com.jisheng.yxq.R.id.view_divider)
        View view_divider;

        @BindView(com.jisheng.yxq.R.id.ll_indicators)
        LinearLayout ll_indicators;

        /**
         * Shared with the scroll listener, which asks it for the view it last snapped to.
         */
        private StartSnapHelper snapHelper;
        private LinearLayoutManager layoutManager;
        /**
         * Kept in the same order as the dots inside ll_indicators, so a list index is also an
         * adapter position.
         */
        private ArrayList<ImageView> indicators = new ArrayList<>();

        /**
         * The layout manager, snap helper and item decoration are set up once per holder, so
         * rebinding the holder to new data only swaps the adapter and the dots.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            snapHelper = new StartSnapHelper();
            // Snapping brings the list to rest on a single item, which is what the scroll listener
            // reads back to choose the focused dot.
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                      //用来调整Item的显示,每个Item左侧留出8dp间距
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(),8);
                }

                @Override
                public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    //描绘ItemView之下
                    super.onDraw(canvas, parent, state);
                }

                @Override
                public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    //描绘ItemView之上
                    super.onDrawOver(canvas, parent, state);
                }
            });

        }

        // 给游戏分类设置可横向滑动的游戏列表，order 区分分类
        void bindGames(ThisWeekHotGameBean data,int order){
            // With nested scrolling off, horizontal drags on this inner list do not feed scroll
            // distance to an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            // A new adapter is created on every bind, so no item state carries over from the
            // section this holder showed before.
            recyclerView.setAdapter(new ThisWeekHotGameAdapter(data,order));
        }


        //增加对应数量的indicator  前面参数是父控件  后面参数是对应游戏的多少
        void addIndicators(LinearLayout parent,int num){
            //设置指示器
            //先干掉所有，然后重新添加
            parent.removeAllViews();
            // Clearing the list together with the views keeps index i pointing at the i-th dot;
            // without it, old dots would stay at the front after a rebind.
            indicators.clear();
            for(int i = 0;i<num;i++){
                //创建小圆点  然后给它做各种设置
                ImageView imageView = new ImageView(parent.getContext());
                // Padding is in raw pixels, 5 on each side, not dp.
                imageView.setPadding(5,0,5,0);
                //设置当前选中状态
                if(i == 0){
                    imageView.setImageResource(R.drawable.main_game_focus_indicator);
                }else{
                    imageView.setImageResource(R.drawable.main_game_default_indicator);
                }
                indicators.add(imageView);
                parent.addView(imageView);
            }

            //响应用户滑动事件,切换指示器
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        // 停止滑动时切换指示器图片
                        // 由吸附的 View 反查位置
                        int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                        // NO_POSITION comes back when the snapped view has no current adapter
                        // position, and in that case the dots are left as they were.
                        if(position == RecyclerView.NO_POSITION){
                            return;
                        }

                        // With position 2 and four dots, dot 2 gets the focus image and dots 0, 1
                        // and 3 get the default image.
                        for(int i = 0;i<indicators.size();i++){
                            indicators.get(position).setImageResource(R.drawable.main_game_focus_indicator);
                            if(position != i){
                                indicators.get(i).setImageResource(R.drawable.main_game_default_indicator);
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
