/*
 * Shows the user's spending records through SpendRecordRcyAadapter, loaded page by page from
 * user/consume/cslist. Unlike the cursor-based lists, each request sends a page number and a fixed
 * offset of 20. The page count given to the refresh helper is worked out from the total count in
 * the reply.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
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

public class RechargeDetailFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SpendRecordRcyAadapter adapter;
    BaseRefreshLayout refreshHelper;

    public static RechargeDetailFragment newInstance() {
        return new RechargeDetailFragment();
    }

    /**
     * Builds the helper around swrefresh, attaches the adapter, registers this fragment as the
     * listener, and only then calls refresh() to start loading.
     */
    private void initView() {
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "亲，没有发现任何明细哦");
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    protected void onCreateViewLazy(Bundle arg0) {
        super.onCreateViewLazy(arg0);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_recharge_detail);
        initView();
    }

    @Override
    public void getPageData(final int page) {

        // page is the number the helper asks for. The offset of 20 is the rows-per-page value that
        // the page-count formula below also assumes.
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(20);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<ChargeRecordListBean> httpCallback = new HttpCallbackDecode<ChargeRecordListBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ChargeRecordListBean data) {

                if (data != null && data.getList() != null) {
                    // Total pages, rounded up: a count of 45 gives 45 / 20.0 = 2.25, so 3; a count
                    // of 40 gives exactly 2; a count of 0 gives 0.
                    int pageSize = (int) Math.ceil(data.getCount() / 20.0);
                    refreshHelper.resultLoadData(adapter.getItems(), data.getList(), pageSize);
                } else {
                    // A missing body passes an empty list and page - 1, for example 1 when page 2
                    // returns nothing.
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.error(RechargeDetailFragment.this.TAG, t + " " + strMsg);
                // After a transport or decode failure, both the rows and the count are null.
                refreshHelper.resultLoadData(adapter.getItems(), null, null);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/consume/cslist"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
