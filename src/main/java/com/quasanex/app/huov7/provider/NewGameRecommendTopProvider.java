/*
 * Renders the top banner of recommended new games as a carousel with a row of dot indicators.
 * onBindViewHolder rebuilds the dots through the holder's addIndicators, sets the pages and a tap
 * handler that reports the click and opens the game detail screen, and styles the pager so
 * neighbouring pages peek in at reduced height. It also sizes the banner from the screen width and
 * starts auto paging when there is more than one page. indicatorViews and recommendBeans belong to
 * the provider rather than the holder, so every row it binds shares them and they reflect the most
 * recently bound model.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameRecommendBean;
import com.quasanex.app.huov7.model.NewGameRecommendTopBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.welvivex.views.convenientbanner.ConvenientBanner;
import com.welvivex.views.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class NewGameRecommendTopProvider extends ItemViewProvider<NewGameRecommendTopBean, NewGameRecommendTopProvider.ViewHolder> {

    /**
     * Filled by addIndicators and read by the page listener to move the focused dot.
     */
    private ArrayList<ImageView> indicatorViews = new ArrayList<>();
    List<NewGameRecommendBean> recommendBeans;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_newgame_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameRecommendTopBean model) {
        Context context = holder.itemView.getContext();
        recommendBeans = model.getRecommendBeans();
        holder.ll_indicators.setVisibility(View.VISIBLE);
        // The model's list must not be null. One dot is made per recommended game.
        holder.addIndicators(holder.ll_indicators, model.getRecommendBeans().size());
        //设置轮播数据
        ConvenientBanner convenientBanner = holder.convenientBanner;
        convenientBanner.setPages(() -> new NewGameTopHolderView(), model.getRecommendBeans());
        convenientBanner.setOnItemClickListener((position) -> {
            // The position indexes the same list passed to setPages.
            NewGameRecommendBean bean = model.getRecommendBeans().get(position);
            // Sets the shared static AppApi.sourceName before reporting the click and opening the
            // detail screen.
            AppApi.sourceName = "新游banner点击";
            AddMobClickUtill.reportNewGameBannerClick();

            GameDetailActivity.start(context, String.valueOf(bean.getId()));
        });

        CBLoopViewPager viewPager = convenientBanner.getViewPager();
        // With 32 dp side padding and clipToPadding off, neighbouring pages show inside the
        // padding. The 16 dp margin separates them.
        viewPager.setPadding(BaseAppUtil.dpToPx(context,32),0,BaseAppUtil.dpToPx(context,32),0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(BaseAppUtil.dpToPx(context,16f));
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            float minScale = 0.88f;
            @Override
            public void transformPage(View page, float position) {
                if(position>=0&&position<=1){
                    page.setScaleY(minScale+(1-minScale)*(1-position));
                }else if(position>-1&&position<0){
                    page.setScaleY((1-minScale)*position+1);
                }else{
                    page.setScaleY(minScale);
                }
            }
        });

        ViewGroup.LayoutParams params = holder.convenientBanner.getLayoutParams();
        // The height is the screen width minus 64 dp, e.g. a 1080 px wide screen where 64 dp is
        // 192 px gives 888 px.
        params.height = BaseAppUtil.getScreenWidth(context)-BaseAppUtil.dpToPx(context,16*4);
        holder.convenientBanner.setLayoutParams(params);

        //开始自动翻页
        if (!holder.convenientBanner.isTurning()) {
            // 只有一张轮播图不滚动
            if (recommendBeans.size() > 1) {
                holder.convenientBanner.startTurning(4000L);
            } else {
                holder.convenientBanner.stopTurning();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @BindView(com.jisheng.yxq.R.id.ll_indicators)
        LinearLayout ll_indicators;

        public ViewHolder( @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Clears both the layout and the shared list before adding one dot per page, so rebinding
         * does not leave old dots behind. Only the first dot starts focused, and padding is 5 px
         * on each side. The page listener installed after the loop keeps the dots in step with the
         * visible page.
         */
        void addIndicators(LinearLayout ll_indicators, int size) {
            //开始加载点;
            ll_indicators.removeAllViews();
            indicatorViews.clear();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(ll_indicators.getContext());
                imageView.setPadding(5, 0, 5, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.main_game_focus_indicator);
                } else {
                    imageView.setImageResource(R.drawable.main_game_default_indicator);
                }
                indicatorViews.add(imageView);
                ll_indicators.addView(imageView);
            }
            convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int mSelect) {
                    //循环所有的indicator点点
                    for (int i = 0; i < indicatorViews.size(); i++) {
                        indicatorViews.get(mSelect).setImageResource(R.drawable.main_game_focus_indicator);
                        if (mSelect != i) {
                            indicatorViews.get(i).setImageResource(R.drawable.main_game_default_indicator);
                        }
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        }
    }
}
