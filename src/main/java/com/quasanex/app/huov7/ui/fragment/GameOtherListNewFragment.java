/*
 * A paged game list that asks the server for one page of games at a time and shows each page
 * through an adapter built over the shared items list. When the view is created lazily, the
 * fragment registers with EventBus, reads the optional typeId argument and hands paging to
 * MVCSwipeRefreshHelper. The helper calls back getPageData(page) through AdvRefreshListener. That
 * method posts game/hall with the sort and size filters held in static fields of
 * GameOtherCategoryFragment, and the reply goes back to the helper through resultLoadData. A
 * GameOtherCategorySortEvent starts a new refresh, so a changed filter is read on the next
 * request.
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
import com.quasanex.app.huov7.model.GameHallResultBean;
import com.quasanex.app.huov7.model.GameOtherCategorySortEvent;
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

public class GameOtherListNewFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;

    /**
     * Backing list of the adapter. Every resultLoadData call passes this same instance, and the
     * end-of-list marker is appended to it directly.
     */
    private Items items = new Items();
    private String typeId;
    /**
     * Cursor taken from each successful response and sent back with every page after the first;
     * page 1 always sends "0" instead.
     */
    private String date = "0";

    /**
     * Uses the bound swrefresh and recyclerView, so it must run after setContentView. The listener
     * is set before refresh(), so this fragment is in place to answer the helper's page requests.
     */
    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no typeId was given; getPageData then leaves the typeId parameter
            // out of the request.
            typeId = bundle.getString("typeId", null);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh,
                "暂没有发现游戏");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // Each class that can appear in items needs a provider here: split lines, game rows and
        // the end-of-list marker.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(NewGameModel.class, new GameHallItemProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Pairs with the register in onCreateViewLazy; sort events after destroy would otherwise call
        // refresh on a dead view.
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
    public void onClearSortDataEvent(ClearSortDataEvent event) {
    }

    /**
     * Reloads the list on a sort change; the new request reads GameOtherCategoryFragment's static
     * sort id and size limits at the time it is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCategorySortEvent(GameOtherCategorySortEvent event) {
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_game_list);
        // Registered on every lazy view creation and matched by the unregister in
        // onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Puts typeId in the argument bundle so it is kept if the fragment is recreated; a null typeId
     * gives an unfiltered request.
     */
    public static GameOtherListNewFragment newInstance(String typeId) {
        GameOtherListNewFragment fragment = new GameOtherListNewFragment();
        Bundle args = new Bundle();
        args.putString("typeId",typeId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getPageData(final int page) {

        HttpParams params = AppApi.createParams("game/hall");
        if (typeId != null) {
            params.put("typeId", typeId);
        }
        // Example: page 1 sends "0"; page 2 sends the date returned with page 1, and page 3 sends
        // the one returned with page 2.
        params.put("date", page == 1 ? "0" : date);
        params.put("page", page);
        params.put("offset", 20);
        params.put("orderType", GameOtherCategoryFragment.selectedSortId);
        params.put("minSize", GameOtherCategoryFragment.minSize);
        params.put("maxSize", GameOtherCategoryFragment.maxSize);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/hall"),
                new HttpJsonCallBackDialog<GameHallResultBean>(){
                    @Override
                    public void onDataSuccess(GameHallResultBean data) {
                        if (data != null && data.getData() != null && data.getData().getList() != null) {
                            Log.e(GameOtherListNewFragment.this.TAG, "新列表长度: " + data.getData().getList().size());
                            // Saved before the rows are handed on, so the next page request
                            // carries this response's cursor.
                            date = data.getData().getDate();
                            // An Items instance serves as the ArrayList<Object> that
                            // resultLoadData takes.
                            ArrayList<Object> list = new Items();
                            list.addAll(data.getData().getList());
                            // The third argument is Integer.MAX_VALUE when rows arrived. The empty
                            // branch passes page-1 instead, so an empty page 3 passes 2.
                            refreshHelper.resultLoadData(items, list, Integer.MAX_VALUE);
                        } else {
                            // An empty first page adds no marker. An empty later page appends a
                            // NoMoreDataBean row, drawn by NoMoreDataProvider, below the rows
                            // already loaded.
                            if(page != 1 ) {
                                NoMoreDataBean bean = new NoMoreDataBean();
                                items.add(bean);
                            }
                            refreshHelper.resultLoadData(items, new ArrayList<>(), page-1);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg,String code) {
                        // A null list and max tell the helper the load failed.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                    @Override
                    public void onDataFailure(int err, String msg, String result) {
                        // Same failure report as onFailure, for a response that arrived but
                        // carried an error.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }


}
