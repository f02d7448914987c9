/*
 * Shows a game's official news as a paged, pull-to-refresh list. onCreate reads the game id and
 * title from the intent, then wires a MultiTypeAdapter for news rows and an empty-state row into
 * the refresh helper. It then starts the first refresh, after which the helper calls getPageData
 * for each page. Each page asks game/officialNews for PAGE_SIZE items and hands the result back to
 * the helper with a page number that tells it whether more pages remain.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OfficialNewsBean;
import com.quasanex.app.huov7.model.OfficialNewsResultBean;
import com.quasanex.app.huov7.provider.OfficialNewsProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A game's player club: all of the game's official news, page by page. Opened from the comment
 * tab's community card and its news "see all", with the extras "gameid" (a string) and "gameName".
 */
public class Game_Player_Club_Activity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * This size is sent as offset, and a page shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    BaseRefreshLayout refreshHelper;
    /**
     * Backs the adapter; the refresh helper and CommonUtil write the news and empty rows into it.
     */
    final Items items = new Items();
    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_played_game);
        // The id is kept as a string and sent unchanged; a missing extra leaves it null.
        gameId = getIntent().getStringExtra("gameid");
        ((TextView) findViewById(R.id.tv_titleName)).setText(getIntent().getStringExtra("gameName"));
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());

        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(OfficialNewsBean.class, new OfficialNewsProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("game/officialNews");
        params.put("gameId", gameId);
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/officialNews"), new HttpJsonCallBackDialog<OfficialNewsResultBean>() {
            @Override
            public void onDataSuccess(OfficialNewsResultBean data) {
                // A null answer, missing data or a null list all fall into the no-news branches
                // below.
                List<OfficialNewsBean> news = data == null || data.getData() == null ? null : data.getData().getList();
                // For example, if page 3 returns 7 of 10 items, 3 is passed as the last page and
                // loading stops; if it returns 10 items, Integer.MAX_VALUE is passed and page 4
                // can still be asked for.
                if (news != null && news.size() > 0) {
                    // A full page leaves the next page open.
                    refreshHelper.resultLoadData(items, news, news.size() < PAGE_SIZE ? page : Integer.MAX_VALUE);
                } else if (page == 1) {
                    // Only the first page shows the empty message; an empty later page ends paging
                    // instead.
                    CommonUtil.showEmpty(items, "暂无资讯", refreshHelper);
                } else {
                    // An empty later page adds nothing and reports page - 1 as the last page; for
                    // example, an empty page 4 marks page 3 as final.
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {
                // Passes the page along with the list, unlike the single-page order screen, which
                // uses the two-argument form.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        });
    }
}
