/*
 * Shows the user's platform-coin income records in a pull-to-refresh list. getPageData is the
 * AdvRefreshListener hook, given the page to load. It posts a JSON request body, built by
 * HttpParamsBuild, to user/income/list; the builder's auth key is also handed to the callback.
 * Every answer goes back to the refresh helper through resultLoadData, together with the adapter's
 * items.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.share.adapter.IncomeRecordRcyAadapter;
import com.quasanex.app.huov7.share.model.CommRecordListBean;
import com.quasanex.app.huov7.share.model.CommRrcordListRequestBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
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

/**
 * The income tab of the coin details: the platform-coin income records, 20 a page, beside the
 * spending tab (RechargeDetailFragment).
 */
public class CoinDetailFragment extends AutoLazyFragment implements AdvRefreshListener {
    private IncomeRecordRcyAadapter adapter;
    private BaseRefreshLayout refreshHelper;

    public static CoinDetailFragment newInstance() {
        return new CoinDetailFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_recharge_detail);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh),
                "亲，没有发现任何明细哦");
        adapter = new IncomeRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the helper, now that its adapter and listener are set.
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommRrcordListRequestBean requestBean = new CommRrcordListRequestBean();
        requestBean.setPage(page);
        // offset is the page size. It must stay equal to the 20 used for the page count below.
        requestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CommRecordListBean> callback = new HttpCallbackDecode<CommRecordListBean>(
                context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CommRecordListBean data) {
                if (data != null && data.getList() != null) {
                    // The last argument is the page count. A count of 45 gives ceil(45 / 20.0) =
                    // 3; dividing by 20.0 keeps the fraction that integer division would drop,
                    // which would report only 2 pages.
                    refreshHelper.resultLoadData(adapter.getItems(), data.getList(),
                            (int) Math.ceil(data.getCount() / 20.0));
                } else {
                    // With no list, page - 1 is passed as the page count, so the page just asked
                    // for counts as past the last.
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(TAG, code + " " + msg);
                // On failure the helper gets null for both the records and the page count, after
                // the error is logged.
                refreshHelper.resultLoadData(adapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The callback shows no loading view of its own during the request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/income/list"), httpParamsBuild.getHttpParams(), callback);
    }
}
