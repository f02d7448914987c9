/*
 * Shows one special topic: a header image sized to a 16:9 box across the screen, a background
 * colour, and a tab strip over a pager that holds one ActivitesFragment per sub-topic. onCreate
 * reads the topic id, colour, image, title and source from the Intent extras that start writes and
 * lays out the header. loadTabs then fetches the sub-topics for that id. A non-empty reply lets
 * setupTabs build titles and fragments from tabBeans, size or hide the strip by tab count, and
 * link strip and pager so either one restyles the titles through selectTab. The load view shows
 * loading on request, fail on error and success once tabs are built.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ActivitesDetialResultBean;
import com.quasanex.app.huov7.model.ActivitesTabBean;
import com.quasanex.app.huov7.ui.fragment.ActivitesFragment;
import com.quasanex.app.huov7.util.ActivitesViewpager;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kymjs.rxvolley.client.HttpParams;
import com.kymjs.rxvolley.http.VolleyError;

import java.util.ArrayList;

/**
 * 话题--活动列表页面
 * @ClassName: SpecialActivitiesActivity
 */
public class SpecialActivitiesActivity extends ImmerseActivity implements View.OnClickListener {

    ImageView backButton;

    SlidingTabLayout tabLayout;

    ActivitesViewpager viewPager;

    VpAdapter pagerAdapter;

    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * One title per entry in tabBeans, in the same order; setupTabs fills it for the pager
     * adapter.
     */
    private String[] tabTitles;

    /**
     * Sub-topics returned by the server. It is created in onCreate before loadTabs, because the
     * response callback appends to it.
     */
    private ArrayList<ActivitesTabBean> tabBeans;

    private TextView titleTextView;//title

    /**
     * These defaults are replaced in onCreate from the Intent extras. bgColor also falls back to
     * #a71f1f when its extra is missing or empty.
     */
    private String bgColor = "";
    private String imgSrc = "";
    private String topicId = "";
    private String title = "";
    private ImageView topBgImage;
    private RelativeLayout rootLayout;

    // entry source, passed on to each tab's fragment
    String fromSource = "";
    private LoadStatusView loadStatusView;
    NestedScrollView scrollView;
    TextView topText;
    LinearLayout tabBackground;

    /**
     * Shows the loading state first, then requests specialTopic/getSubTopic with the topic id.
     * Both failure overloads switch the load view to its fail state.
     */
    private void loadTabs() {
        loadStatusView.showLoading();
        HttpParams params = AppApi.createParams("specialTopic/getSubTopic");
        params.put("id", topicId);

        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("specialTopic/getSubTopic"), params, new HttpJsonCallBackDialog<ActivitesDetialResultBean>() {

            @Override
            public void onDataSuccess(ActivitesDetialResultBean data) {
                // A null or empty list returns before setupTabs, so no fragment is created and
                // showSuccess is never reached.
                if (data.getData() == null || data.getData().size() == 0) {
                    return;
                }
                // Each returned sub-topic is appended in server order, and that order fixes the
                // tab and page positions.
                for (int i = 0; i < data.getData().size(); i++) {
                    tabBeans.add(data.getData().get(i));
                }
                setupTabs();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
                super.onFailure(errorNo, strMsg, rawJson);
                loadStatusView.showFail();
            }

            @Override
            public void onFailure(VolleyError error) {
                super.onFailure(error);
                loadStatusView.showFail();
            }
        });
    }

    /**
     * Derives the tab titles and lays out the strip for the tab count. Then creates one fragment
     * per sub-topic and connects the pager, the strip and the listeners before marking the load as
     * done.
     */
    private void setupTabs() {
        tabTitles = new String[tabBeans.size()];
        for (int i = 0; i < tabBeans.size(); i++) {
            tabTitles[i] = tabBeans.get(i).getTitle();
        }
        // Only two or three tabs keep the strip visible. Two tabs get a fixed 234x45 dp strip, and
        // three stretch to full width with 13 dp side margins. Any other count, such as one tab or
        // four and more, hides the strip. Both visible cases use 15 dp above and 8 dp below.
        if (tabBeans.size() == 2) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            lp.width = BaseAppUtil.dpToPx(this, 234);
            lp.height = BaseAppUtil.dpToPx(this, 45);

            lp.bottomMargin = BaseAppUtil.dpToPx(this, 8);
            lp.topMargin = BaseAppUtil.dpToPx(this, 15);
            tabLayout.setLayoutParams(lp);
        } else if (tabBeans.size() == 3) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = BaseAppUtil.dpToPx(this, 45);
            lp.bottomMargin = BaseAppUtil.dpToPx(this, 8);
            lp.topMargin = BaseAppUtil.dpToPx(this, 15);

            lp.leftMargin = BaseAppUtil.dpToPx(this, 13);
            lp.rightMargin = BaseAppUtil.dpToPx(this, 13);
            tabLayout.setLayoutParams(lp);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabBeans.size(); i++) {
            // Each fragment receives the pager, its own index and the entry source. Its arguments
            // Bundle holds bgcolor, the sub-topic id as a string and the sub-topic text.
            Fragment fragment = new ActivitesFragment(this.viewPager, i, fromSource);

            Bundle bundle = new Bundle();
            bundle.putString("bgcolor",bgColor);
            bundle.putString("id",  "" + tabBeans.get(i).getId());
            bundle.putString("text", tabBeans.get(i).getText());
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The offscreen limit equals the page count, so every page stays attached; with 3 tabs the
        // limit is 3.
        this.viewPager.setOffscreenPageLimit(fragments.size());
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setCurrentItem(0);

        // The strip is attached after the adapter is set, so it can read the page titles from the
        // adapter. selectTab(0) then gives the first title the selected style.
        tabLayout.setViewPager(this.viewPager);
        selectTab(0);
        this.viewPager.setCanScroll(false);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Restyling is skipped when there is a single tab, since the strip is hidden in
                // that case.
                if (tabBeans.size() > 1)
                    selectTab(position);

            }
        });

        // Page changes also go through selectTab, so the titles match the current page whether the
        // change began with a tab tap or in the pager.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabBeans.size() > 1)
                    selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        loadStatusView.showSuccess();
    }

    //回退
    @Override
    public void onClick(View v) {
        // Both checks run on each click. The back icon closes the page, and the top text scrolls
        // the NestedScrollView back to its top.
        if (v.getId() == backButton.getId()) {
            finish();
        }

        if (v.getId() == topText.getId()) {
            scrollView.fullScroll(View.FOCUS_UP);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_activities);

        // These keys must match the ones written in start; a missing extra reads as null.
        fromSource = getIntent().getStringExtra("from");

        imgSrc = getIntent().getStringExtra("mImgSrc");
        bgColor = getIntent().getStringExtra("BgColor");
        topicId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleTextView = findViewById(R.id.tv_title);
        titleTextView.setText(title);

        loadStatusView = findViewById(com.jisheng.yxq.R.id.loadview);
        scrollView = findViewById(R.id.sc_view);
        topText = findViewById(R.id.tv_top);
        topBgImage = findViewById(R.id.iv_top_bg);
        topText.setOnClickListener(this);
        tabLayout = findViewById(com.jisheng.yxq.R.id.tablayout);
        viewPager = findViewById(R.id.vp);
        tabBackground = findViewById(R.id.ll_tab_bg);

        // This check runs before the first parseColor call, which throws IllegalArgumentException
        // on a string it cannot parse. The same colour fills the tab background and the root
        // layout, and is passed as each fragment's bgcolor argument.
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#a71f1f";
        }
        tabBackground.setBackgroundColor(Color.parseColor(bgColor));

        backButton = findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        backButton.setOnClickListener(this);
        rootLayout = findViewById(R.id.rl_bg);
        rootLayout.setBackgroundColor(Color.parseColor(bgColor));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topBgImage.getLayoutParams();
        layoutParams.width =  LinearLayout.LayoutParams.MATCH_PARENT;
        // Integer division keeps the 16:9 ratio. On a 1080 px wide screen, 1080 / 16 gives 67, and
        // 67 * 9 gives a height of 603 px.
        layoutParams.height =  BaseAppUtil.getScreenWidth(this) / 16  * 9 ;
        topBgImage.setLayoutParams(layoutParams);
        Glide.with(this).load(imgSrc).into(topBgImage);
        // tabBeans must exist before loadTabs runs, because its callback appends to it.
        tabBeans = new ArrayList<>();
        loadTabs();
    }

    //标签点击事件
    private void selectTab(int position) {
        Log.e(TAG, "游戏详情当前位置: " + position);
        // Every title keeps 15 dp; the selected one turns bold and black, and the others turn
        // normal-weight and white. For example, selecting position 1 of 3 makes title 1 black and
        // titles 0 and 2 white.
        for (int i = 0; i < tabBeans.size(); i++) {
            TextView textView = tabLayout.getTitleView(i);
            if (position == i) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setTextColor(Color.parseColor("#000000"));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // The pager is passed the new position only after all titles have been restyled.
        viewPager.updatePosition(position);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Stores the five values under the keys that onCreate reads: id, BgColor, mImgSrc, title and
     * from.
     */
    public static void start(Context context, String id,String bgcolor,String mImgSrc,String title,String from) {
        Intent starter = new Intent(context, SpecialActivitiesActivity.class);
         starter.putExtra("id", id);
         starter.putExtra("BgColor", bgcolor);
         starter.putExtra("mImgSrc", mImgSrc);
         starter.putExtra("title", title);
         starter.putExtra("from", from);

        context.startActivity(starter);
    }

}
