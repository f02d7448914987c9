/*
 * Hosts a two-page rebate screen: page 0 is the list of games open for rebate applications and
 * page 1 is a web page explaining rebates, switched by two tab labels or by swiping. Views are
 * built lazily in onCreateViewLazy, which registers with EventBus and then runs setupViews. The
 * list page posts TextAdEvent after each load, and this fragment shows those lines in a rotating
 * ticker whose taps open the game's detail screen. Every page change, whether from a tab tap, a
 * swipe or a SwitchFragmentEvent, ends in updateTabState, so the disabled tab always marks the
 * current page.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.rebate.ui.ApplyRecordActivity;
import com.quasanex.app.huov7.share.model.TextAdEvent;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RebateFragment extends AutoLazyFragment {


    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.vp_rebate)
    SViewPager vpRebate;
    @BindView(R.id.ad_textview)
    ADTextView adTextview;
    @BindView(R.id.ll_text_ad)
    LinearLayout llTextAd;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    /**
     * Starting page read from the arguments; updateTabState handles only 0 and 1.
     */
    private int position;
    /**
     * Page fragments in pager order; MPagerAdapter serves these exact instances by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Ticker texts and adGameIds are parallel lists: entry i of each describes the same game.
     */
    private ArrayList<String> adEntities = new ArrayList<>();
    private ArrayList<String> adGameIds = new ArrayList<>();

    /**
     * setupViews reads "position" from the arguments, so the fragment needs arguments set this way
     * before its view is built.
     */
    public static RebateFragment newInstance(int position) {
        RebateFragment fragment = new RebateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        position = getArguments().getInt("position");
        // 设置标题
        tvTitleName.setText("返利申请");
        ivTitleLeft.setVisibility(View.VISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("申请记录");

        // The order here fixes the indices used everywhere else: 0 is the game list, 1 is the
        // explanation page, matching the tab handlers and updateTabState.
        fragments.add(RebateGameListFragment.newInstance());
        fragments.add(WebFragment.newInstance(AppApi.buildUrl("rebate/explain")));

        vpRebate.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vpRebate.setCanScroll(true);
        bindTabListeners(vpRebate);

        adTextview.setInterval(5000);
        // The ad bar stays hidden until onTextAdEvent receives a non-empty list.
        llTextAd.setVisibility(View.GONE);


        // The tabs are set for the starting page here, and the pager then moves to the same page.
        updateTabState(position);
        vpRebate.setCurrentItem(position);
        // onSwitchFragmentEvent is not declared sticky, so registering does not replay a sticky
        // SwitchFragmentEvent; it is fetched and applied here by hand.
        SwitchFragmentEvent event = EventBus.getDefault().getStickyEvent(SwitchFragmentEvent.class);
        if (event != null) {
            onSwitchFragmentEvent(event);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_rebate);
        // Registration lasts until onDestroyViewLazy unregisters, so events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 修改tab上的颜色选中状态
     * @param position
     */
    public void updateTabState(int position) {
        // The selected tab is the disabled one: page 0 disables tvApply and enables
        // tvIntroduction, page 1 does the reverse, and any other value leaves both as they were.
        if (position == 0) {
            tvApply.setEnabled(false);
            tvIntroduction.setEnabled(true);
        } else if (position == 1) {
            tvApply.setEnabled(true);
            tvIntroduction.setEnabled(false);
        }
    }

    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft, com.jisheng.yxq.R.id.tv_titleRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                // The back icon closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case com.jisheng.yxq.R.id.tv_titleRight:
                ApplyRecordActivity.start(context);
                break;
            default:
                break;
        }
    }

    /**
     * getItem returns the prebuilt instances from fragments instead of creating new ones, so the
     * page count always equals fragments.size().
     */
    private class MPagerAdapter extends FragmentPagerAdapter {
        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount(){
            return fragments.size();
        }
        @Override
        public Fragment getItem(int index){
            return fragments.get(index);
        }
        @Override
        public CharSequence getPageTitle(int index) {
        // Titles are empty because the tabs are separate TextViews outside the pager.
        return "";
    }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        // Acts only when the event names this host activity's class; events meant for other
        // screens stay in the sticky store untouched.
        if (getActivity().getClass().getName().equals(event.activityClassName)) {
            int[] pos = event.positions;
            // positions[1] picks the page: {x, 1} opens the explanation page, and {x, 5} or any
            // other value opens the list. Arrays shorter than two are ignored and left sticky.
            if (pos.length >= 2) {
                if (pos[1] == 1) {
                    vpRebate.setCurrentItem(1);
                } else {
                    vpRebate.setCurrentItem(0);
                }
                // Removing the sticky event keeps a later instance of this fragment from switching
                // pages again on the same event.
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextAdEvent(TextAdEvent event){
        // An empty list changes nothing: the bar stays hidden or keeps showing the earlier ads.
        if(event.adEntityList.size()>0){
            llTextAd.setVisibility(View.VISIBLE);
            // Page 1 starts fresh, and later pages add on; adGameIds stays index-aligned with
            // adEntities across events.
            if(event.page == 1){
                adEntities.clear();
                adGameIds.clear();
            }
            adEntities.addAll(event.adEntityList);
            adGameIds.addAll(event.gameIds);
            // The ticker is re-initialized with the whole combined list on each event; each item
            // view is styled as 12sp gray text, kept on one line and cut with an ellipsis at the
            // end.
            adTextview.init(adEntities, (view, position) -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                view.setSingleLine(true);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setTextColor(context.getResources().getColor(R.color.text_gray));
                view.setOnClickListener((View v)->{
                    // Position indexes adGameIds, which matches the combined ad list.
                    GameDetailActivity.start(context, adGameIds.get(position));
                });
            });
        }
    }

    /**
     * 绑定标签切换事件
     * @param viewPager
     */
    private void bindTabListeners(SViewPager viewPager) {
        // A tab tap moves the pager and sets the tab state together; swipes are covered by the
        // page-change listener below.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                updateTabState(0);
            }
        });
        tvIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                updateTabState(1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step whenever the page changes, including swipes and
                // setCurrentItem calls made elsewhere.
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
