/*
 * Shows a paged list of activity news items in a RecyclerView with pull-to-refresh. When the lazy
 * view is created, the layout is set and initView wires an MVCSwipeRefreshHelper to the adapter,
 * registers this fragment as its AdvRefreshListener and starts a refresh. getPageData receives a
 * page number and posts it, with a fixed page size of 20, to the news/activityNewsList endpoint.
 * Each response outcome is reported back through resultLoadData, together with the adapter's
 * current items and a total page count.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.NewsListAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

public class AppHuodongListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;
    private NewsListAdapter adapter;
    public static AppHuodongListFragment newInstance() {
        AppHuodongListFragment fragment = new AppHuodongListFragment();
        return fragment;
    }

    private void initView() {

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // The adapter starts with no items; adapter.getItems() is what every resultLoadData call
        // passes as the current list.
        adapter = new NewsListAdapter(null);

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

    }

    @Override
    public void getPageData(final int page) {
        HttpParams params= AppApi.createParams("news/activityNewsList");
        params.put("page",page);
        // 20 is the page size and must match the 20.0 divisor used to compute the page count
        // below.
        params.put("offset",20);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("news/activityNewsList"), new HttpJsonCallBackDialog<NewsListBean>(){
            @Override
            public void onDataSuccess(NewsListBean data) {
                Log.e(logTag,"应用活动列表: "+data);
                if (data!=null&&data.getData()!=null&&data.getData().getList()!=null) {
                    // Page count is the total rounded up. For example, a count of 45 gives 45 /
                    // 20.0 = 2.25, which ceil turns into 3 pages.
                    int pagecount = (int) Math.ceil(data.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(adapter.getItems(), data.getData().getList(), pagecount);
                }else {
                    // When the list is missing, an empty list is reported with page - 1 as the
                    // page count. Loading page 1 this way reports 0 pages.
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList(), page-1);
                }
            }

            @Override
            public void onFailure(int code, String msg, String codeMsg) {
                // A transport failure reports a null list and a null page count, while
                // onDataFailure below reports an empty list. The two failure kinds reach the
                // helper as different arguments.
                refreshHelper.resultLoadData(adapter.getItems(),null,null);
            }

            @Override
            public void onDataFailure(int code, String msg, String codeMsg) {
                refreshHelper.resultLoadData(adapter.getItems(),new ArrayList(),null);
            }
        });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initView dereferences recyclerView and swrefresh, so the layout that holds them is set
        // first.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_apphuodong_list);
        initView();

    }
}
