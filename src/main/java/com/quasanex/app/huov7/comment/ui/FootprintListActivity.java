/*
 * Shows the user's footprint games as a paged list. onCreate sets up the title, the VIP badge, the
 * refresh helper and an adapter with two row types, then starts the first refresh. getPageData
 * posts one page request to footprint/myList. A non-empty answer goes to the helper with the page
 * count. An empty first page shows an EmptyBean placeholder, and an empty later page ends paging.
 * Failures are logged and passed to CommonUtil.showLoadFailed.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.FootprintListProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.FootprintBean;
import com.quasanex.app.huov7.comment.model.FootprintListResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * My footprint: the games the user has paid in, newest first, 20 a page (footprint/myList). The
 * user centre passes whether the user is a VIP, which the title shows.
 */
public class FootprintListActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Used both as the request's page size and as the divisor that turns the total count into
     * pages, so the two stay in agreement.
     */
    private static final int PAGE_SIZE = 20;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * The one list shared by the adapter and every load; the helper and CommonUtil write rows into
     * it.
     */
    final Items items = new Items();

    public static void launch(Context context, boolean isVip) {
        Intent intent = new Intent(context, FootprintListActivity.class);
        intent.putExtra("isVip", isVip);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_footprint_list);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的足迹");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        // Defaults to false when the activity is started without the extra, so the badge is then
        // hidden.
        boolean isVip = getIntent().getBooleanExtra("isVip", false);
        findViewById(com.quasanex.app.huov7.R.id.tv_vip).setVisibility(isVip ? View.VISIBLE : View.GONE);

        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(FootprintBean.class, new FootprintListProvider(this));
        // Placeholder rows get the refresh helper, so tapping "暂无足迹哦" or a failure row calls
        // refreshHelper.refresh() again.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs only after the adapter and listener are attached, so the first load has a list to
        // fill.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequstBean bean = new CommPageRequstBean();
        bean.setPage(page);
        // offset carries the page size here, not a row offset.
        bean.setOffset(PAGE_SIZE);
        // The request bean is turned into JSON with Gson, and the builder derives both the posted
        // params and the auth key from it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<FootprintListResultBean> callback =
                new HttpCallbackDecode<FootprintListResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(FootprintListResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // The int count is divided as a double so a partial last page is not lost. For
                    // example, 45 / 20.0 = 2.25, which rounds up to 3 pages; integer division
                    // would give 2.
                    int pageCount = (int) Math.ceil(data.getCount() / (double) PAGE_SIZE);
                    refreshHelper.resultLoadData(items, data.getList(), pageCount);
                } else if (page == 1) {
                    CommonUtil.showEmpty(items, "暂无足迹哦", refreshHelper);
                } else {
                    // An empty later page reports page - 1 as the page count. For example, an
                    // empty page 4 gives 3, marking the previous page as the last.
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The callback was built with the auth key from this same HttpParamsBuild, so the key
        // matches the params posted.
        RxVolley.post(AppApi.buildUrl("footprint/myList"), httpParamsBuild.getHttpParams(), callback);
    }
}
