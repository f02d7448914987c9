/*
 * Shows a paged list of games for transfer, with a header row showing the user's remaining points,
 * in one multi-type RecyclerView. A page-1 response is cached in gameList. refreshList then
 * fetches the points and rebuilds dataItems as the header plus the cached games, or as the header
 * plus an empty placeholder. Later pages are appended through the refresh helper without touching
 * the cache. The points string is pushed into both the header provider and the game row provider,
 * and each resume after the first re-fetches only the points.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.WhiteNoMoreDataProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_game_top_bean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_score_bean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SwtichGameTopProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the AdvRefreshListener of its own refresh helper, which supplies the page number to
 * getPageData.
 */
public class SwitchAccountFragment extends AutoLazyFragment implements AdvRefreshListener {

    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;

    /**
     * Backing list of the adapter. resultLoadData fills it and refreshList clears it before each
     * rebuild, so every item class placed here needs a provider registered in initViews.
     */
    Items dataItems = new Items();
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    SwtichGameTopProvider topProvider;
    private SwitchGameListProvider gameListProvider;
    /**
     * Holds only page-1 games. Later pages go straight into dataItems, so a rebuild by refreshList
     * shows just the first page again.
     */
    private List<SwitchGameListBean> gameList = new ArrayList<>();
    /**
     * Balance as a string, empty until the first successful points request.
     */
    String remainScore = "";
    private Items listItems = new Items();


    private int pageSize = 20;
    private boolean firstLoad = true;

    /**
     * Page 1 is a full reload that ends in refreshList, which waits for the points before drawing
     * anything; any later page is appended to what is shown. The third resultLoadData argument is
     * Integer.MAX_VALUE when a later page brings rows and page - 1 when it is empty or fails, e.g.
     * an empty page 3 passes 2.
     */
    @Override
    public void getPageData(int page) {
        SwitchGameListRequestBean bean = new SwitchGameListRequestBean(page, pageSize);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SwitchGameListResultBean> callback = new HttpCallbackDecode<SwitchGameListResultBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGameListResultBean data) {
                // The cache is cleared on any page-1 response, even an empty one, so an empty
                // first page ends in the empty-state layout rather than stale games.
                if(page ==1){
                    gameList.clear();
                }
                Log.e(SwitchAccountFragment.this.TAG, "当前页数: " + page);
                Log.e(SwitchAccountFragment.this.TAG, "转游列表: " + (data == null ? "" :data.toString()));
                if (data != null && data.getList()!= null && data.getList().size()>0) {
                    if (page == 1) {
                        gameList.addAll(data.getList());
                        // Drawing is left to refreshList, which renders the cache only once the
                        // points request returns.
                        refreshList();
                    } else {
                        ArrayList<Object> items = new Items();
                        items.addAll(data.getList());
                        refreshHelper.resultLoadData(dataItems, items, Integer.MAX_VALUE);
                    }
                } else {
                    if(page!=1){
                        // The no-more-data row is added to dataItems directly, before the helper
                        // receives an empty batch.
                        dataItems.add(new NoMoreDataBean());
                        refreshHelper.resultLoadData(dataItems, new ArrayList(), page - 1);
                    }else{
                        refreshList();
                    }

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                Log.e(SwitchAccountFragment.this.TAG, "转游列表失败: " + msg);
                // On a page-1 failure the list is rebuilt from whatever games are cached, so the
                // header still appears; a later page keeps the rows already shown.
                if (page == 1) {
                    refreshList();
                } else {
                    refreshHelper.resultLoadData(dataItems, new ArrayList(), page - 1);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The JSON request bean is posted as params, and the same builder's auth key was handed to
        // the callback so it can decode the response into SwitchGameListResultBean.
        RxVolley.post(AppApi.buildUrl("TransferGame/gameList"), build.getHttpParams(), callback);
    }

    /**
     * Must run after setContentView, since it looks up the views. The adapter is bound to
     * dataItems and each row class (header, game, no-more-data, empty) gets its provider before
     * the helper is attached and refresh() starts the first load.
     */
    private void initViews() {
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swrefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        adapter = new MultiTypeAdapter(dataItems);
        topProvider = new SwtichGameTopProvider(getContext());
        adapter.register(Switch_game_top_bean.class, topProvider);
        gameListProvider = new SwitchGameListProvider(mContext);
        adapter.register(SwitchGameListBean.class, gameListProvider);
        adapter.register(NoMoreDataBean.class, new WhiteNoMoreDataProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(SwitchAccountFragment.this);
        refreshHelper.refresh();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_switch_game);
        EventBus.getDefault().register(this);
        initViews();
    }
    @Override
    protected void onDestroyViewLazy() {
        // The check keeps unregister from running when this instance is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }



    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // The first pass is already covered by the initial refresh in initViews()
        if (firstLoad) {
            firstLoad = false;
        } else {
            refreshRemainScore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleSmallAccountEvent(RecycleSmallAccountEvent event) {
    }


    /**
     * Updates the balance without rebuilding the list: the new value goes to both providers and
     * notifyDataSetChanged rebinds the rows already in dataItems. A failure only logs, so the
     * previous balance stays on screen.
     */
    private void refreshRemainScore() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Switch_score_bean> callback = new HttpCallbackDecode<Switch_score_bean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Switch_score_bean data) {
                Log.e(SwitchAccountFragment.this.TAG, "二次刷新转游点: " + data.toString());
                remainScore = data.getRemain()+"";
                topProvider.setRemainScore(remainScore);
                gameListProvider.setSource(remainScore);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                Log.e(SwitchAccountFragment.this.TAG, "转游点错误: " + msg.toString());
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("TransferGame/memTransferGamePoints"), build.getHttpParams(), callback);
    }

    /**
     * Final step of every page-1 load: fetches the points, then replaces dataItems with the header
     * followed by the cached games. With no cached games it shows the header and an empty
     * placeholder and passes 1 to resultLoadData instead of Integer.MAX_VALUE.
     */
    private void refreshList() {
        Log.e(TAG, "获取转游点: " );
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Switch_score_bean> callback = new HttpCallbackDecode<Switch_score_bean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Switch_score_bean data) {
                Log.e(SwitchAccountFragment.this.TAG, "转游点: " + data.toString());
                // Cleared first so resultLoadData replaces the rows rather than appending to the
                // previous page-1 list.
                dataItems.clear();
                remainScore = data.getRemain()+"";
                topProvider.setRemainScore(remainScore);
                gameListProvider.setSource(remainScore);
                listItems.clear();
                if(gameList.size() == 0){
                    ArrayList<Object> items = new Items();
                    items.add(new Switch_game_top_bean());
                    EmptyBean emptyBean = new EmptyBean();
                    emptyBean.setText("暂无信息");
                    items.add(emptyBean);
                    refreshHelper.resultLoadData(dataItems, items, 1);
                    topProvider.setRemainScore(remainScore);
                }else{
                    listItems.add(new Switch_game_top_bean());
                    listItems.addAll(gameList);
                    refreshHelper.resultLoadData(dataItems, listItems, Integer.MAX_VALUE);
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                swipeRefresh.setRefreshing(false);
                Log.e(SwitchAccountFragment.this.TAG, "转游点错误: " + msg.toString());
                // Without fresh points the list is still rebuilt from the cache, and the header
                // shows whatever balance the providers last received. Unlike the success path, an
                // empty cache yields only the header, with no empty placeholder.
                dataItems.clear();
                listItems.clear();
                listItems.add(new Switch_game_top_bean());
                listItems.addAll(gameList);
                if(gameList.size() > 0){
                    refreshHelper.resultLoadData(dataItems, listItems, Integer.MAX_VALUE);
                }else{
                    refreshHelper.resultLoadData(dataItems, listItems, 1);
                }

            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("TransferGame/memTransferGamePoints"), build.getHttpParams(), callback);
    }




}
