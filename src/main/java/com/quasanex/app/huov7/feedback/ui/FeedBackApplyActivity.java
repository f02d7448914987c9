/*
 * Shows a two-page feedback form: a swipeable pager holds a game-feedback fragment and an
 * app-feedback fragment, with two text tabs above it and a back button. Launch extras for a game
 * name and id are read once in initViews and passed to the game page. Tab taps and page swipes
 * both end in selectTab, which restyles both tabs and moves the pager, so the tab look and the
 * shown page stay in step. Activity results are passed on to both pages.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class FeedBackApplyActivity extends ImmerseActivity implements View.OnClickListener {
    /**
     * Pages in adapter order: index 0 is the game page and index 1 the app page. selectTab,
     * onActivityResult and the tab styling all rely on this order.
     */
    List<Fragment> fragments = new ArrayList<>();
    ImageView         backButton;
    TextView          titleText;
    SViewPager        viewPager;
    TextView tabGameProblem, tabAppProblem;
    private String[]          tabTitles = new String[]{"游戏问题", "APP问题"};
    VpAdapter pagerAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedBackApplyActivity.class));
    }

    Feedback_game_fragment gameFragment;
    Feedback_app_fragment appFragment;

    private void initViews() {
        viewPager = findViewById(R.id.viewpager);
        titleText = findViewById(R.id.tv_titleName);
        titleText.setText("添加反馈");

        backButton = findViewById(R.id.iv_titleLeft);
        tabAppProblem = findViewById(com.quasanex.app.huov7.R.id.tv_app_problem);
        tabGameProblem = findViewById(com.quasanex.app.huov7.R.id.tv_game_problem);
        backButton.setOnClickListener(this);
        tabAppProblem.setOnClickListener(this);
        tabGameProblem.setOnClickListener(this);

        // Both extras are null when the screen is opened through launch(), which sets none, so the
        // game page then gets a null id and name.
        String gamename = getIntent().getStringExtra("gamename");
        String gameid = getIntent().getStringExtra("gameid");

        gameFragment = new Feedback_game_fragment(gameid, gamename);
        appFragment = new Feedback_app_fragment();

        fragments.add(gameFragment);
        fragments.add(appFragment);

        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With two pages, this limit keeps both fragments alive off screen while the user moves
        // between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCanScroll(true);

        viewPager.setAdapter(pagerAdapter);

        // Swipes reach selectTab through this listener; for a swipe, the setCurrentItem call
        // inside selectTab targets the page already shown.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }


        });

        // Applies the same starting look that selectTab(0) gives, written out directly.
        viewPager.setCurrentItem(0);
        tabGameProblem.setTextColor(Color.WHITE);
        tabGameProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_select);
        tabAppProblem.setTextColor(Color.parseColor("#555555"));
        tabAppProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_normal);
    }

    /**
     * Any position other than 0 selects the app tab. The chosen tab gets white text on the
     * selected background, and the other gets grey #555555 on the normal one.
     */
    public void selectTab(int post) {
        if (post == 0) {
            tabGameProblem.setTextColor(Color.WHITE);
            tabGameProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_select);
            tabAppProblem.setTextColor(Color.parseColor("#555555"));
            tabAppProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_normal);
            viewPager.setCurrentItem(0);
        } else {
            tabAppProblem.setTextColor(Color.WHITE);
            tabAppProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_select);
            tabGameProblem.setTextColor(Color.parseColor("#555555"));
            tabGameProblem.setBackgroundResource(com.quasanex.app.huov7.R.drawable.feedback_tab_bg_normal);
            viewPager.setCurrentItem(1);

        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tabAppProblem.getId()) {
            selectTab(1);
        }
        if (v.getId() == tabGameProblem.getId()) {
            selectTab(0);
        }
        if (v.getId() == backButton.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up every view with
        // findViewById.
        setContentView(com.quasanex.app.huov7.R.layout.activity_feed_back_apply);
        initViews();
    }

    /**
     * Stores the game name and id under the keys initViews reads, so the game page opens for that
     * game.
     */
    public static void launchWithGame(Context context,String gamename, String gameid) {
        Intent intent = new Intent(context, FeedBackApplyActivity.class);
        intent.putExtra("gamename", gamename);
        intent.putExtra("gameid", gameid);
        context.startActivity(intent);
    }
}
