/*
 * Shows a paged list of share users in a RecyclerView with swipe refresh. setupList wraps the
 * SwipeRefreshLayout in an MVCSwipeRefreshHelper, gives it this activity as listener and a
 * ShareRecordRcyAadapter, then calls refresh. getPageData, the listener method, requests one page
 * from share/list with 20 items per page. It hands the returned items back to the helper through
 * resultLoadData, or nulls when the request fails.
 */
package com.quasanex.app.huov7.share.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.share.adapter.ShareRecordRcyAadapter;
import com.quasanex.app.huov7.share.model.ShareUserListBean;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareUserListActivity extends ImmerseActivity implements AdvRefreshListener{

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;  //用户记录
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;

    /**
     * Built in setupList; every getPageData callback reports its outcome to it, so it must exist
     * before the first request.
     */
    BaseRefreshLayout refreshLayout;

    /**
     * The same object is given to refreshLayout as the RecyclerView adapter; its getItems supplies
     * the current items with every result.
     */
    IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> adapter;

    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext, ShareUserListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_spend_record_list);
        ButterKnife.bind(this);

        setupList();
    }

    private void setupList() {
        tvTitleName.setText("分享用户列表");

        adapter = new ShareRecordRcyAadapter();
        tvTitleRight.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));

        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        refreshLayout.setAdvRefreshListener(this);
        // The cast requires ShareRecordRcyAadapter to be both an IDataAdapter and a
        // RecyclerView.Adapter.
        refreshLayout.setAdapter((RecyclerView.Adapter) adapter);
        // Called last, after the listener and the adapter are attached to the helper.
        refreshLayout.refresh();

    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("share/list");
        params.put("page", page);
        // offset is the page size, and this 20 must match the divisor used for totalPage below.
        params.put("offset", 20);
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrl("share/list"), new HttpJsonCallBackDialog<ShareUserListBean>() {
            @Override
            public void onDataSuccess(ShareUserListBean data) {
                if (data != null  && data.getData() !=null && data.getData().getList() != null) {
                    // Dividing by 20.0 keeps the fraction, so ceil counts a partial last page: a
                    // count of 45 gives 2.25 and so 3 pages, where integer division would give 2.
                    // A count of 0 gives 0 pages.
                    int totalPage = (int) Math.ceil(data.getData().getCount()/ 20.0);
                    refreshLayout.resultLoadData(adapter.getItems(), data.getData().getList(), totalPage);
                } else {
                    // When the response has no list, the helper gets an empty list and a total of
                    // page - 1, for example 2 when page 3 was requested.
                    refreshLayout.resultLoadData(adapter.getItems(), new ArrayList<ShareUserListBean.DataBean.ListBean>(), page - 1);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String commandName) {
                // Network failures and failures reported in the response are handled alike: no
                // list and no page total.
                refreshLayout.resultLoadData(adapter.getItems(), null, null);
            }

            @Override
            public void onDataFailure(int code, String message, String commandName) {
                refreshLayout.resultLoadData(adapter.getItems(), null, null);
            }
        });
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(ShareUserListActivity.this);
        StatusBarUtils.setLightMode(ShareUserListActivity.this, true);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
