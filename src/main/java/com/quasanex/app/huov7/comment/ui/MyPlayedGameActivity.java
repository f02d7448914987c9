/*
 * Shows a three-column grid of games from the consult/answer/allowAnswerGameList endpoint, with
 * pull-to-refresh and paging handled by MVCSwipeRefreshHelper. onCreate inflates the layout, binds
 * the views and calls setupViews. setupViews sets the grid spacing, registers the game and
 * empty-row providers on a MultiTypeAdapter over the shared items list, makes this activity the
 * helper's AdvRefreshListener and calls refresh. getPageData asks for 15 games per page. Because
 * the response has no total count, the page limit is inferred from whether a page came back full.
 * An empty or failed first page becomes a single EmptyBean carrying the server's message.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.MyAnswerableGameProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameBean;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameListBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyPlayedGameActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setupViews before EmptyProvider, which receives it.
     */
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();

    private void setupViews() {
        tv_titleName.setText("我玩过的游戏");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        // Three columns, so each 15-game page fills five rows.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context,3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every cell a 6dp left gap and a bottom gap twice that size. At a density
                // of 2, for example, that is 12px left and 24px below, before any rounding inside
                // dpToPx.
                outRect.left = BaseAppUtil.dpToPx(context,6);
                outRect.bottom = outRect.left * 2;
            }

            // The draw hooks only call super, so this decoration adds spacing and draws nothing.
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        });
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(MyAnswerableGameBean.class, new MyAnswerableGameProvider(context));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }
    /**
     * Replaces the base status bar styling with a transparent bar in light mode, which suits the
     * light header of this screen.
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }
    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_played_game);
        ButterKnife.bind(this);
        setupViews();
    }
    public static void start(Context context) {
        Intent i = new Intent(context, MyPlayedGameActivity.class);
        context.startActivity(i);
    }
    /**
     * Page numbers start at 1. Only page 1 can show the empty row.
     */
    @Override
    public void getPageData(final int page) {
        CommPageRequstBean bean = new CommPageRequstBean();
        bean.setPage(page);
        // 15 must match the full-page check in onDataSuccess, which is how this screen decides
        // whether more pages may exist.
        bean.setOffset(15);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MyAnswerableGameListBean> callback =
                new HttpCallbackDecode<MyAnswerableGameListBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAnswerableGameListBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // A full page leaves the last page unbounded so the next page can still be
                    // requested. A short page reports 1 as the last page. For example, 15 games
                    // give Integer.MAX_VALUE, and 7 games give 1.
                    int maxPage = data.getList().size() >= 15 ? Integer.MAX_VALUE : 1;
                    refreshHelper.resultLoadData(items, data.getList(), maxPage);
                } else {
                    // The empty row carries the server's msg as its text and is passed as the only
                    // item, with 1 as the last page.
                    if (page == 1) {
                        Items emptyItems = new Items();
                        emptyItems.add(new EmptyBean(msg));
                        refreshHelper.resultLoadData(items, emptyItems, 1);
                    } else {
                        // An empty later page adds nothing and marks the previous page as the last
                        // one. Page 3 coming back empty reports 2.
                        refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                // On page 1, the failure message is shown as the single empty row so the user sees
                // why nothing loaded.
                if (page == 1) {
                    Items emptyItems = new Items();
                    emptyItems.add(new EmptyBean(msg));
                    refreshHelper.resultLoadData(items, emptyItems, 1);
                }
            }

            // Left empty because the three-argument onDataSuccess handles every result.
            @Override
            public void onDataSuccess(MyAnswerableGameListBean data) {
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        //我可以回答的游戏
        RxVolley.post(AppApi.buildUrl("consult/answer/allowAnswerGameList"), httpParamsBuild.getHttpParams(), callback);
    }
}
