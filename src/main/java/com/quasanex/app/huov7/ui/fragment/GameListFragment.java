/*
 * Loads the hall's games page by page from game/hall and shows each as a card through a multi-type
 * adapter. The refresh helper calls getPageData for each page and is answered through
 * resultLoadData, along with the items list that the adapter reads. The answer carries no total,
 * so a non-empty page reports an unbounded page count and the first empty page ends the paging.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameHallResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.provider.NeteaseGameItemProvider;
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

/**
 * A paged list of all the hall's games (game/hall, 20 a page, until a page comes back empty),
 * one game card a row.
 */
public class GameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_game_list);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only NewGameModel is registered, so every entry placed in items must be of that class.
        adapter.register(NewGameModel.class, new NeteaseGameItemProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂没有发现游戏");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("game/hall");
        // offset is the page size. A page shorter than 20 still leaves paging open; only an empty
        // page ends it.
        params.put("page", page);
        params.put("offset", 20);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("game/hall"), new HttpJsonCallBackDialog<GameHallResultBean>() {
            @Override
            public void onDataSuccess(GameHallResultBean data) {
                if (data != null && data.getData() != null && data.getData().getList() != null
                        && !data.getData().getList().isEmpty()) {
                    // Integer.MAX_VALUE keeps paging open. With 45 games, pages 1 to 3 hold 20, 20
                    // and 5, then page 4 comes back empty and 3 is passed as the page count.
                    refreshHelper.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                } else {
                    // An empty page is past the last one.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                // A failed request passes null for both the games and the page count, unlike the
                // empty-page case, which passes page - 1.
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
