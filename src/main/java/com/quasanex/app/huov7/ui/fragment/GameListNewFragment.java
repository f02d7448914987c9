/*
 * Shows a paged, pull-to-refresh list of games loaded from the game/hall endpoint.
 * onCreateViewLazy sets the layout, subscribes to EventBus and calls initViews. initViews builds a
 * multi-type adapter over the shared items list and hands it, together with this fragment as the
 * page loader, to a swipe-refresh helper. getPageData sends the optional typeId, a date cursor,
 * the page number and the sort and size filters kept in static fields of GameCategoryFragment.
 * Every outcome is reported back through resultLoadData. A sort event triggers a fresh refresh,
 * and the subscription ends in onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.GameCategorySortEvent;
import com.quasanex.app.huov7.model.GameHallResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameHallItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListNewFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Assigned only in initViews, so it is null until onCreateViewLazy has run.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * Backs the adapter and is passed as the first argument of every resultLoadData call. The end
     * marker is appended to it directly.
     */
    private Items items = new Items();
    private String typeId;
    /**
     * 第一次请求时上传date字段0值
     */
    private String date = "0";

    private void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Stays null when there are no arguments or no typeId key, and getPageData then leaves
            // the typeId parameter out.
            typeId = bundle.getString("typeId", null);
        }

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂没有发现游戏");

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only these three classes have registered providers, so only they may be placed in items.
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(NewGameModel.class, new GameHallItemProvider());
        adapter.register(NoMoreDataBean.class,new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called last because the adapter and listener must already be attached when loading
        // starts.
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Paired with the registration call in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearSortDataEvent(ClearSortDataEvent event){
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCategorySortEvent(GameCategorySortEvent event) {
        // Refreshing makes later requests read the current GameCategoryFragment sort and size
        // values.
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        //显示内容视图
        setContentView(com.quasanex.app.huov7.R.layout.fragment_game_list);
        //注册
        EventBus.getDefault().register(this);
        // Runs after setContentView because initViews uses recyclerView and swrefresh.
        initViews();
    }

    /**
     * Storing typeId in the arguments bundle lets initViews read it back. A null typeId gives an
     * unfiltered list.
     */
    public static GameListNewFragment newInstance(String typeId) {
        GameListNewFragment fragment = new GameListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("game/hall");
        if (null != typeId) {
            params.put("typeId", typeId);
        }
        params.put("date", date);
        params.put("page", page);
        // Each page requests 20 entries.
        params.put("offset", 20);
        //排序
        params.put("orderType", GameCategoryFragment.sortType);

        //最小尺寸
        params.put("minSize",GameCategoryFragment.sizeMin);
        //最大尺寸
        params.put("maxSize",GameCategoryFragment.sizeMax);

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("game/hall"), new HttpJsonCallBackDialog<GameHallResultBean>() {
            @Override
            public void onDataSuccess(GameHallResultBean data) {

                if(null!=data && null!=data.getData() && null!=data.getData().getList()){
                    Log.e(TAG, "新列表长度:旧的 " + data.getData().getList().size());
                    // Only a response with a list updates the cursor. Failures and empty responses
                    // leave it unchanged.
                    date = data.getData().getDate();
                    Items items = new Items();
                    items.addAll(data.getData().getList());
                    // The third argument is Integer.MAX_VALUE here, while the empty branch passes
                    // page - 1. For example, an empty page 3 passes 2.
                    refreshHelper.resultLoadData(GameListNewFragment.this.items, items, Integer.MAX_VALUE);
                }
                else{
                    // An empty first page only gets an empty list. An empty later page also
                    // appends a NoMoreDataBean row to the shown list.
                    if(page!=1){
                        NoMoreDataBean bean  = new NoMoreDataBean();
                        items.add(bean);
                    }
                    refreshHelper.resultLoadData(GameListNewFragment.this.items,new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // Both failure callbacks pass null for the new data and the third argument,
                // whatever the error code.
                refreshHelper.resultLoadData(GameListNewFragment.this.items,null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String resultJson) {
                refreshHelper.resultLoadData(GameListNewFragment.this.items,null, null);
            }
        });

    }
}
