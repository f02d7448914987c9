/*
 * Lists a game's server openings and lets each row book or cancel its reminder. View setup ends
 * with refreshHelper.refresh, which calls getPageData; that fetches game/gameServerList for gameId
 * and merges the coming, today and past lists into one page. A row's reservation button calls
 * updateReminder through the provider's listener. It posts game/gamePrebook and, on success,
 * refreshes so the whole list is fetched again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentGameStartserverBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.provider.GameDetailStartServerItemViewProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The server tab of a game's detail page: the game's server openings (coming, today, past), each
 * with a button that turns the opening reminder on or off.
 */
public class GameStartServerFragment extends AutoLazyFragment implements AdvRefreshListener {
    private FragmentGameStartserverBinding binding;
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Read from the arguments on view creation; it stays null when the page has no arguments.
     */
    private String gameId;

    public static GameStartServerFragment newInstance(String gameId) {
        GameStartServerFragment fragment = new GameStartServerFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        binding = FragmentGameStartserverBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        GameDetailStartServerItemViewProvider provider = new GameDetailStartServerItemViewProvider();
        // The provider hands back the tapped row's bean, so updateReminder sees that row's current
        // reservation state.
        provider.setOnReservationListener(this::updateReminder);
        adapter.register(StartServerGameBean.class, provider);
        refreshHelper = new MVCSwipeRefreshHelper(binding.swrefresh, "暂无开服信息");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(int page) {
        // The page number is not sent: every call fetches the game's whole list.
        HttpParams params = AppApi.createParams("game/gameServerList");
        params.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/gameServerList"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList data) {
                List<StartServerGameBean> servers = new ArrayList<>();
                if (data != null && data.getData() != null) {
                    // The order of these calls sets the row order: coming openings first, then
                    // today's, then past ones. A missing part is skipped rather than failing.
                    addAll(servers, data.getData().getWillbe());
                    addAll(servers, data.getData().getToday());
                    addAll(servers, data.getData().getFormerly());
                }
                // One page holds all of the game's openings.
                refreshHelper.resultLoadData(items, servers, 1);
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /**
     * Appends from to to and does nothing when from is null; for example, a null today list adds
     * no rows.
     */
    private static void addAll(List<StartServerGameBean> to, List<StartServerGameBean> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    /** Books (typeId 1) or cancels (0) the game's opening reminder, then reloads the list. */
    private void updateReminder(StartServerGameBean bean) {
        HttpParams params = AppApi.createParams("game/gamePrebook");
        // Uses the row's own game id when it has one, else the id this page was opened with.
        params.put("gameId", bean.getGameId() != null ? bean.getGameId() : gameId);
        // Toggles the state shown in the row: a reserved row sends 0 to cancel, and an unreserved
        // one sends 1 to book.
        params.put("typeId", bean.isReservation() ? 0 : 1);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/gamePrebook"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                // Only success reloads the list; onFailure is not overridden here.
                refreshHelper.refresh();
            }
        });
    }
}
