/*
 * Shows one rank list whose game type can change while it is open. On view creation it reads its
 * arguments, sets up the list and refresh helper, subscribes to EventBus and fetches the game
 * types. Only after that fetch ends, whether it succeeds or fails, does it start the first list
 * load. The refresh helper then calls getPageData for each page, sending rankType, the current
 * typeId and the page. A drawer event later swaps typeId for the type at the event's position in
 * gameTypes and refreshes.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentSubRankBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.WeekRankResultBean;
import com.quasanex.app.huov7.provider.RankGameItemProvider;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One rank list (game/rankList, 20 a page, the top three with medals). The rank page's drawer
 * picks a game type by its place in the game type list (GameTypeSelectEvent); this page loads the
 * same list to know that type's id.
 */
public class GameRankSubFragment extends AutoLazyFragment implements AdvRefreshListener {
    private final Items items = new Items();
    /**
     * Filled once by loadGameTypes; it stays empty if that fetch fails, and then every drawer
     * event is ignored.
     */
    private final List<GameClassifyListModel.GameClassify> gameTypes = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;
    private int rankType;
    /**
     * The type id sent with each page. It is kept as text because the ids read from gameTypes are
     * assigned to it directly, so the argument 0 becomes "0".
     */
    private String typeId;
    private int typePosition;

    /**
     * @param rankType     the rank to show
     * @param typeId       the game type shown at first, 0 for all
     * @param typePosition the place of the type chosen in the drawer, applied once the types load
     */
    public static GameRankSubFragment newInstance(int rankType, int typeId, int typePosition) {
        GameRankSubFragment fragment = new GameRankSubFragment();
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        args.putInt("typeId", typeId);
        args.putInt("typePosition", typePosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        FragmentSubRankBinding binding = FragmentSubRankBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        Bundle args = getArguments();
        rankType = args.getInt("rankType");
        typeId = String.valueOf(args.getInt("typeId"));
        typePosition = args.getInt("typePosition");
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(NewGameModel.class, new RankGameItemProvider(RankGameItemProvider.MODE_RANK_ICONS));
        refreshHelper = new MVCSwipeRefreshHelper(binding.swipeRefresh, "暂没有发现游戏");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Registered before the type fetch starts and undone in onDestroyViewLazy, so events reach
        // this page only while its view exists.
        EventBus.getDefault().register(this);
        loadGameTypes();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters before the view goes away, so no drawer event calls refreshHelper on a
        // destroyed list.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTypeSelectEvent(GameTypeSelectEvent event) {
        // -1 selects no type, leaving the list as it is.
        if (event.position < 0 || event.position >= gameTypes.size()) {
            return;
        }
        // Swaps in the id of the type at that position, e.g. position 2 selects the third loaded
        // type, and refresh reloads the list with it.
        typeId = gameTypes.get(event.position).getTypeid();
        refreshHelper.refresh();
    }

    /** Loads the game types, then the list (of the drawer's type when one was given). */
    private void loadGameTypes() {
        NetRequest request = NetRequest.of(this);
        request.setParams(AppApi.createParams("game/gametype"));
        request.request(AppApi.buildUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    gameTypes.addAll(data.getData().getList());
                }
                // A position outside the loaded list keeps the typeId from the arguments; this
                // covers -1, and any value when nothing loaded.
                if (typePosition >= 0 && typePosition < gameTypes.size()) {
                    typeId = gameTypes.get(typePosition).getTypeid();
                }
                refreshHelper.refresh();
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                // A failed fetch still loads the list, using the typeId from the arguments.
                refreshHelper.refresh();
            }
        });
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("game/rankList");
        params.put("rankType", rankType);
        params.put("typeId", typeId);
        params.put("page", page);
        // offset is the page size: 20 rows per request.
        params.put("offset", 20);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("game/rankList"), new HttpJsonCallBackDialog<WeekRankResultBean>() {
            @Override
            public void onDataSuccess(WeekRankResultBean data) {
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    // A non-empty page passes Integer.MAX_VALUE as the third argument. An empty
                    // one passes page - 1 instead, e.g. 2 when page 3 comes back empty.
                    refreshHelper.resultLoadData(items, data.getData(), Integer.MAX_VALUE);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
