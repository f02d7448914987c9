/*
 * A screen with a header and a one-tab pager that cannot be swiped. The pager holds a
 * GameOtherCategoryFragment for the position passed in the arguments. The arguments also decide
 * whether the header row with search, download manager and message buttons is shown. The message
 * button first posts user/isLogin and opens the message screen from that request's success
 * callback; a failure is logged.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class GameOtherRankMainFragment extends AutoLazyFragment {
    @BindView(R.id.title_container)
    View title_container;

    @BindView(R.id.tv_gameSearch)
    TextView tv_gameSearch;

    @BindView(R.id.ll_downManager)
    LinearLayout ll_downManager;


    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;


    @BindView(R.id.has_msg_tip)
    TextView has_msg_tip;


    @BindView(com.jisheng.yxq.R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(com.jisheng.yxq.R.id.viewpager)
    SViewPager viewpager;

    /**
     * Pages of the pager. initViews adds one category fragment, which matches the one title below.
     */
    List<Fragment> fragments = new ArrayList<>();
    private VpAdapter pagerAdapter;

    /**
     * One title per page in fragments; VpAdapter receives both arrays together.
     */
    private String[] titles = {"分类"};


    /**
     * Serializes a new CommPageRequstBean to JSON, which supplies both the request parameters and
     * the auth key used to decode the reply.
     */
    private void checkLogin() {
        CommPageRequstBean mCheckLoginRequestBean = new CommPageRequstBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson()
                .toJson(mCheckLoginRequestBean));

        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(context,
                httpParamsBuild.getAuthkey(),true) {
            @Override
            public void onDataSuccess(Object data) {
                // Opening the message screen happens only in this success callback, so the screen
                // waits for the login check to answer.
                MessageNewActivity.start(GameOtherRankMainFragment.this.context);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                L.log(GameOtherRankMainFragment.this.TAG, errCode+" "+errMsg);
            }

            @Override
            public void onDataSuccess(Object data, String apiCode, String msg) {
                super.onDataSuccess(data, apiCode, msg);

            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);


        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(),
                httpCallback);

    }


    /**
     * Calls getArguments() without a null check, so the fragment must be built through
     * newInstance.
     */
    private void initViews() {

        fragments.add(GameOtherCategoryFragment.newInstance(getArguments().getInt("position")));


        if (getArguments().getBoolean("isShowTitle", false)) {
            title_container.setVisibility(View.VISIBLE);
        } else {
            title_container.setVisibility(View.GONE);
        }

        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(pagerAdapter);

        //不可滑动
        viewpager.setCanScroll(false);

        tablayout.setViewPager(viewpager);


        // Selects tab 0 and page 0; the false argument switches to the page without a smooth
        // scroll.
        tablayout.setCurrentTab(0);

        viewpager.setCurrentItem(0, false);


        tv_gameSearch.setOnClickListener(view -> {
            SearchNewActivity.start(context);
        });

        ll_downManager.setOnClickListener(view -> {
            DownloadManagerActivity.start(context);
        });

        // Every tap sends a new isLogin request; no result is cached.
        ll_msg.setOnClickListener(view -> checkLogin());




    }



    /**
     * Stores the tab position and header visibility as arguments; initViews reads both back.
     */
    public static GameOtherRankMainFragment newInstance(boolean isShowTitle, int position) {
        GameOtherRankMainFragment fragment = new GameOtherRankMainFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // initViews uses the bound views, so it runs after setContentView.
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_game_rank_main);
        initViews();
    }

}
