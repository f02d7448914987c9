/*
 * Hosts one of three screens in a single frame container, chosen by an integer "type" extra that
 * the two start helpers put in the launching Intent. onCreate binds the views, registers with
 * EventBus and then calls initContent, which reads the extras, sets up the title bar and swaps in
 * the matching fragment. Title bar clicks open the download manager or search, close the screen,
 * or, for the message icon, post a login check and open messages only when it succeeds. A posted
 * String event equal to "CommentFragmentActivityFinish" closes the screen, and the registration
 * made in onCreate is released in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.fragment.GameOtherRankMainFragment;
import com.quasanex.app.huov7.ui.fragment.GameStartFragment;
import com.quasanex.app.huov7.ui.fragment.HuodongCenterFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragmentActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_gameSearch)
    TextView tv_gameSearch;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Picks the fragment: 0 shows GameOtherRankMainFragment, 1 GameStartFragment, 2
     * HuodongCenterFragment; any other value adds no fragment and leaves the frame empty.
     */
    private int type = 0;
    /**
     * Passed only to the type 0 fragment; defaults to 0 when the extra is absent.
     */
    private int position = 0;
    /**
     * Read from the "id" extra and used only for type 1; null when the screen was opened with the
     * position overload.
     */
    private String gameId;

    @Override
    protected void setStatusBarColor() {
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightMode(this,true);
    }

    /**
     * Puts a type and position but no "id" extra, so gameId stays null; position is read only by
     * the type 0 branch.
     */
    public static void start(Context context, int type, int position) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
    /**
     * Puts a type and game id but no position extra, so position falls back to 0.
     */
    public static void start(Context context, int type, String id) {
        Intent intent = new Intent(context, CommentFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rank);
        // Must run after setContentView so the views exist, and before initContent, which touches
        // the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without that pairing EventBus would keep
        // delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
        initContent();
    }

    private void initContent() {
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        getIntent().getIntExtra("subPosition", 0);
        getIntent().getBooleanExtra("isShowDrawer", false);
        gameId = getIntent().getStringExtra("id");
        ivTitleLeft.setVisibility(View.VISIBLE);
        // Example: start(ctx, 1, "42") gives type 1 and gameId "42", so the search views are
        // hidden and GameStartFragment receives "42"; type 0 sets no title and keeps the layout's
        // own title and search views.
        switch (type){
            case 0:
                // replace clears any fragment already in R.id.fl before adding the new one.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, GameOtherRankMainFragment.newInstance(false,position))
                        .commit();
                break;
            case 1:
                tvTitleName.setText("开服信息");
                tv_gameSearch.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, GameStartFragment.newInstance(gameId))
                        .commit();
                break;
            case 2:
                tvTitleName.setText("活动中心");
                tv_gameSearch.setVisibility(View.GONE);
                iv_search.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl, HuodongCenterFragment.newInstance())
                        .commit();
                break;

        }


    }

    /**
     * tv_gameSearch and iv_search share one branch, so both open the same search screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_downManager, R.id.iv_search, R.id.tv_gameSearch,R.id.iv_msg})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_downManager:
                DownloadManagerActivity.start(context);
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_gameSearch:
            case R.id.iv_search:
                SearchNewActivity.start(context);
                break;
            case R.id.iv_msg:
                checkLogin();
                break;
        }
    }

    /**
     *校验登入
     */
    private void checkLogin() {
        // A default paging request is serialized to JSON to build the signed parameters and the
        // auth key the callback needs to decode the reply.
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild httpParam = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        // Only a decoded success reaches onDataSuccess(Object), which opens the message screen; a
        // failure is just logged, so the user stays on this screen.
        HttpCallbackDecode<Object> mCallBack = new HttpCallbackDecode<Object>(context,httpParam.getAuthkey(),true) {
            @Override
            public void onDataSuccess(Object data) {
                MessageNewActivity.start(CommentFragmentActivity.this.context);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(CommentFragmentActivity.this.TAG, code+" "+msg);
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }

        };
        // Toasts may show, but no loading indicator appears while the check runs.
        mCallBack.setShowTs(true);
        mCallBack.setLoadingCancel(false);
        mCallBack.setShowLoading(false);
        // The reply arrives later on the callback, so onClick returns at once and the message
        // screen opens only after the server answers.
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParam.getHttpParams(), mCallBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so finish() is safe to call even for events posted from another
     * thread; every posted String reaches this method, and any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(String events) {
        if("CommentFragmentActivityFinish".equals(events)){
            finish();
        }
    }
}
