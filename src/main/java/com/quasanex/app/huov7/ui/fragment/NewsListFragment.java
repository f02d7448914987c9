/*
 * Shows game activities as a paged list fetched from game/gameActivityListAll. The refresh helper
 * calls getPageData with a page number. lastId acts as a cursor: it is reset on page 1 and
 * replaced from each reply, and the rows go through resultLoadData into the shared items list. The
 * adapter also has providers for NoMoreDataBean and EmptyBean rows, and an empty or missing reply
 * is handed to CommonUtil.showEmpty.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.NewsAll_Active_ListProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.game_activites.model.All_Active_List_Bean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewsListFragment extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;
    /**
     * Shared by the adapter, resultLoadData and showEmpty, so it must stay the same instance.
     */
    private Items items = new Items();
    /**
     * Sent as lastId: 0 on page 1, then whatever value the last reply returned.
     */
    private long lastId;
    private int pageSize = 20;
    private NewsAll_Active_ListProvider provider;

    private void initView() {
        Bundle bundle = getArguments();
        String catalog = null;
        String gameId = null;
        if (bundle != null){
            catalog = bundle.getString("catalog",null);
            gameId = bundle.getString("gameId",null);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        provider = new NewsAll_Active_ListProvider(getContext());
        adapter.register(All_Active_List_Bean.DataBean.ListBean.class, provider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        // EmptyProvider takes the refresh helper, so the helper is built before the providers are
        // registered.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        // Switches off the SwipeRefreshLayout pull gesture. This comes after refresh() has already
        // been called, so the first load is still requested.
        swrefresh.setEnabled(false);
    }
    @Override
    protected void onCreateViewLazy(Bundle arg0) {
        super.onCreateViewLazy(arg0);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_activity_center_list);
        initView();
    }

    /**
     * Both values go into the arguments under "catalog" and "gameId". null is accepted and is also
     * what initView falls back to.
     */
    public static NewsListFragment newInstance(String catalog,
                                               String gameId) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalog", catalog);
        bundle.putString("gameId", gameId);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Override
    public void getPageData(final int page) {

        NetRequest request;
        HttpParams httpParams;
        if (page == 1) {
            lastId = 0;
        }
        httpParams = AppApi.createParams("game/gameActivityListAll");
        httpParams.put("lastId",""+lastId);//第一实际传的是0，第二次从lastId开始
        httpParams.put("limit",pageSize);//pageSize = 20
        Log.e(TAG, "所有活动列表数据lastid: "+lastId );
        request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("game/gameActivityListAll"), new HttpJsonCallBackDialog<All_Active_List_Bean>(){

            @Override
            public void onDataSuccess(All_Active_List_Bean data) {
                if(data != null && data.getData() != null && data.getData().getList() != null){
                    // These logs run after the null check, so a null response reaches showEmpty.
                    Log.e(NewsListFragment.this.TAG, "所有活动列表数据: "+data.toString() );
                    Log.e(NewsListFragment.this.TAG, "所有活动列表数据id: "+data.getData().getLastId() );
                    Log.e(NewsListFragment.this.TAG, "所有活动列表数据size: "+data.getData().getList().size() );

                    // The cursor is stored before the size check, so an empty list still replaces
                    // lastId with the server's value.
                    lastId = data.getData().getLastId();//每次返回的值
                    // A non-empty list always reaches resultLoadData with Integer.MAX_VALUE; the
                    // short-first-page branch passes the same value.
                    if(data.getData().getList().size() >0){
                        if (page == 1 && data.getData().getList().size() < pageSize ){//只有一页的数据，
                            refreshHelper.resultLoadData(items,data.getData().getList(), Integer.MAX_VALUE);
                        }else {
                            refreshHelper.resultLoadData(items,data.getData().getList(), Integer.MAX_VALUE);
                        }

                    }else {
                        // An empty list and a missing body take the same path. showEmpty receives
                        // the page number, items, a message, a background color and the helper.
                        CommonUtil.showEmpty(page, items, "没有任何申请记录哦", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                    }
                }else {
                    CommonUtil.showEmpty(page, items, "没有任何申请记录哦", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                }
            }

            @Override
            public void onDataFailure(int code,String msg, String desc) {  }

            @Override
            public void onFailure(int code,String msg, String desc) {
                Log.e(NewsListFragment.this.TAG, "onFailure: "+msg+code );
                // A transport failure passes null rows and a null count. onDataFailure is empty,
                // so a server-side failure reaches neither resultLoadData nor showEmpty.
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
