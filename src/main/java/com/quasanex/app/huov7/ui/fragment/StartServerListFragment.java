/*
 * Shows a paged list of servers for a single server type, fetched from the game/serverList
 * endpoint. newInstance stores the type in the arguments. When the view is lazily created,
 * setupRecyclerView reads that type, builds a multi-type adapter over the shared items list, and
 * hands it to a swipe-refresh helper whose refresh call starts loading. getPageData requests one
 * page at a time, and every response path reports back through resultLoadData so the helper can
 * update items.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.StartServerGameListProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 开服游戏列表页面
 */
public class StartServerListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Set in setupRecyclerView; the callbacks in getPageData use it, so pages can only be loaded
     * after the view is set up.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * Backing list shared by the adapter and by resultLoadData, which receives it with each page
     * result.
     */
    private Items items = new Items();

    /**
     * Kept only when there are no arguments; otherwise replaced by the value from newInstance.
     */
    private int serverType = 2;
    
    public static StartServerListFragment newInstance(int type) {
        StartServerListFragment fragment = new StartServerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupRecyclerView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // getInt returns 0 for a missing key, so a bundle without "type" sends serverType 0.
            serverType = bundle.getInt("type");
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only StartServerGameBean has a provider registered, so the list is expected to hold only
        // that type.
        adapter.register(StartServerGameBean.class,new StartServerGameListProvider());
        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh so the first load can reach getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_game_list);
        setupRecyclerView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("game/serverList");
        params.put("page",page);
        // Page size; the page-count calculation below divides by the same 20.
        params.put("offset",20);
        params.put("serverType",serverType);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/serverList"), new HttpJsonCallBackDialog<StartServerGameList>() {

            @Override
            public void onDataSuccess(StartServerGameList data) {
                if(data != null && data.getData() != null && data.getData().getList() != null){
                    // Dividing by 20.0 counts a final partial page: 45 servers give ceil(2.25) = 3
                    // pages, where integer division would give 2.
                    int totalPage = (int) Math.ceil(data.getData().getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getData().getList(), totalPage);
                }else {
                    // A missing list is passed as empty, with page - 1 as the page total; asking
                    // for page 3 and getting nothing reports 2 pages.
                    refreshHelper.resultLoadData(items,new ArrayList(),page - 1);
                }
            }

            @Override
            public void onFailure(int errCode, String msg, String rawJson) {
                // Both failure callbacks pass a null list and a null page total, unlike the
                // empty-data case, which passes an empty list and a count.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onDataFailure(int errCode, String msg, String rawJson) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
