/*
 * Shows a paged list of game servers, grouped under date-bucket headers, with pull-to-refresh and
 * paging handled by MVCSwipeRefreshHelper. initView reads an optional game ID and wires the
 * adapter and helper, then requests page 1. The helper later calls getPageData through
 * AdvRefreshListener for further pages. Each response is merged into groupedServers by
 * renderServers. The merged groups are then flattened into header and server items and handed back
 * to the helper.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.GameTestNewTimeViewProvider;
import com.quasanex.app.huov7.provider.StartServerGameItemViewProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 开服
 *
 */
public class GameStartFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private Items items = new Items();
    private MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;
    // 按时间分组的游戏
    private Map<String, List<StartServerGameBean>> groupedServers = new TreeMap<>();
    private SimpleDateFormat SDFY_MD = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Null means no gameId parameter is sent, so servers are not filtered by game.
     */
    private String gameId = null;



    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_comm_list);
        initView();
    }

    /**
     * The ID is stored under "gameid", which initView reads back. A null ID leaves the list
     * unfiltered.
     */
    public static GameStartFragment newInstance(String gameId) {
        GameStartFragment fragment = new GameStartFragment();
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        Bundle args = getArguments();
        if(args != null){
            gameId = args.getString("gameid", null);
        }
        swrefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Color 0 is fully transparent ARGB.
        recyclerView.setBackgroundColor(0);

        adapter = new MultiTypeAdapter(items);
        // Server beans and GameTestNewTime headers are the only item types, and renderServers
        // emits only these.
        adapter.register(StartServerGameBean.class, new StartServerGameItemViewProvider());
        adapter.register(GameTestNewTime.class, new GameTestNewTimeViewProvider(true));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        getPageData(1);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.createParams("game/gameServerList");
        // page comes from the caller (1 on first load) and offset is fixed at 10.
        httpParams.put("page", page);
        httpParams.put("offset", 10);
        if(gameId != null){
            httpParams.put("gameId", gameId);
        }
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("game/gameServerList"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList data) {
                // A response without a data body is ignored.
                if (data != null && data.getData() != null) {
                    renderServers(page, data.getData(), 1);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String rspData) {
                // Both failure paths report null data and a null type to the helper with the
                // current items.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onFailure(int code, String msg, String rspData) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * type is always passed as 1 by getPageData and goes straight to the helper.
     */
    private void renderServers(int page, StartServerGameList.DataBean data, int type) {
        if (page == 1) {
            // Page 1 starts fresh; later pages append to groups with the same key.
            groupedServers.clear();
        }
        // Empty or null buckets add no group. Example: page 1 with 2 willbe and 3 today servers
        // gives [header "1", 2 servers, header "2", 3 servers].
        if (data.getFormerly() != null && data.getFormerly().size() > 0)
            mergeGroup("3", data.getFormerly());
        if (data.getToday() != null && data.getToday().size() > 0)
            mergeGroup("2", data.getToday());
        if (data.getWillbe() != null && data.getWillbe().size() > 0)
            mergeGroup("1", data.getWillbe());
        Items servers = new Items();
        for (String key : groupedServers.keySet()) {
            servers.add(new GameTestNewTime(key));
            servers.addAll(groupedServers.get(key));
        }
        // servers already holds every page merged so far. items is therefore emptied before the
        // whole rebuilt list goes to the helper.
        items.clear();
        refreshHelper.resultLoadData(items, servers, type);
    }

    private void mergeGroup(String key, List<StartServerGameBean> list) {
        // A new key gets a copy of the response list, so later addAll calls extend this copy and
        // leave the response list unchanged.
        List<StartServerGameBean> existing = groupedServers.get(key);
        if (existing == null) {
            groupedServers.put(key, new ArrayList<>(list));
        } else {
            existing.addAll(list);
        }
    }


}
