/*
 * Lists the goods for sale of the one game given in the start intent as a paged two-column grid,
 * titled with the game's name. Paging runs through MVCSwipeRefreshHelper, which is registered as
 * the listener and asked for pages through getPageData. Each request goes to deal/account/sellList
 * with the page, PAGE_SIZE and the game id. Each answer is fed into the shared items list through
 * resultLoadData, or replaced by an empty or failed row. The layout manager switches between a
 * grid for goods and a linear one for the empty row.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.LatestSellProvider;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.model.LatestSellGoodsResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * All goods for sale of one game, the "more" of a goods detail's same-game goods: the sell list
 * (deal/account/sellList) for that game, 20 a page, in two columns.
 */
public class RelatedGoodsActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Sent as offset, the number of goods asked for per page; a page with fewer goods than this
     * ends the list.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    /**
     * Shared with the adapter, and changed in place by resultLoadData, showEmpty and
     * showLoadFailed, so it must stay the same object.
     */
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    private String gameId;

    /**
     * gameName only feeds the title, while gameId goes into every page request.
     */
    public static void start(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, RelatedGoodsActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        gameId = getIntent().getStringExtra("gameId");
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("gameName") + "—同类商品");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, and the decoration is given the same count of 2 with a 10dp gap.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GameClassifyItemDecoration(BaseAppUtil.dpToPx(this, 10), 2));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GoodsModelNew.class, new LatestSellProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load; getPageData treats page 1 as the start of the list when deciding
        // on the empty row.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("deal/account/sellList");
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        params.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        // The parameters are built for deal/account/sellList and sent to the V8 URL of the same
        // path.
        request.request(AppApi.buildUrlV8("deal/account/sellList"), new HttpJsonCallBackDialog<LatestSellGoodsResultBean>() {
            @Override
            public void onDataSuccess(LatestSellGoodsResultBean result) {
                // The third argument to resultLoadData is the last page: with 20 per page, 7 goods
                // on page 3 passes 3, while a full page of 20 passes Integer.MAX_VALUE, so more
                // pages can be asked for.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    // Restores the grid when an earlier empty row had switched the list to linear,
                    // for example after a pull-to-refresh that now returns goods.
                    if (!(recyclerView.getLayoutManager() instanceof MyGridLayoutManager)) {
                        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
                    }
                    // A short page is the last one.
                    refreshHelper.resultLoadData(items, result.getData(),
                            result.getData().size() < PAGE_SIZE ? page : Integer.MAX_VALUE);
                } else if (page == 1) {
                    // The empty row spans the width, so the list turns linear for it.
                    recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
                    // Only an empty first page shows the empty row with this message instead of
                    // goods.
                    CommonUtil.showEmpty(items, "亲，没有发现任何记录哦", R.color.white, refreshHelper);
                } else {
                    // An empty later page adds nothing and passes page - 1 as the last page, e.g.
                    // an empty page 4 marks page 3 as the end.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(int errCode, String msg, String data) {
                // The page number is passed so CommonUtil can treat a failed first page
                // differently from a failed later page.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released together with the screen.
        refreshHelper.destroy();
    }
}
