/*
 * Shows a game's past activities in a pull-to-refresh list run by MVCSwipeRefreshHelper. onCreate
 * reads the game id and registers two providers: one for rows, told whether the user entered the
 * trial server, and one for the empty state. It then starts a refresh, and the helper calls
 * getPageData. That method requests the list and hands it to the helper as one page, or puts an
 * empty or load-failed placeholder into items.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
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
import com.quasanex.app.huov7.model.GameHistroyActivityBean;
import com.quasanex.app.huov7.model.GameHistroyActivityResultBean;
import com.quasanex.app.huov7.provider.GameHistroyActivityProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The past activities of a game (game/gameActivityList with type 2; the game's page lists the
 * ongoing ones with type 1).
 */
public class GameActivityPage extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Written by the helper and by the placeholder calls, and read by the adapter.
     */
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Read once in onCreate and sent with every request.
     */
    private String gameId;

    /** isEnterTrailer: the user has been in the game's trial server. */
    public static void start(Context context, String gameId, boolean isEnterTrailer) {
        // onCreate reads both extras back under these keys; a missing flag counts as false.
        Intent intent = new Intent(context, GameActivityPage.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isEnterTrailer", isEnterTrailer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_award_record);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("历史活动");
        gameId = getIntent().getStringExtra("gameId");

        RecyclerView recyclerView = findViewById(com.quasanex.app.huov7.R.id.recyclerview);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The trial-server flag is read once, so rows keep the value the screen was launched with.
        adapter.register(GameHistroyActivityBean.class,
                new GameHistroyActivityProvider(getIntent().getBooleanExtra("isEnterTrailer", false)));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The listener is set before refresh(), which leads to getPageData.
        refreshHelper.refresh();
    }

    /** One page: all of them. */
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams("game/gameActivityList");
        // The page argument is not sent: every call asks for the same whole list.
        params.put("gameId", gameId);
        params.put("type", 2);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/gameActivityList"), new HttpJsonCallBackDialog<GameHistroyActivityResultBean>() {
            @Override
            public void onDataSuccess(GameHistroyActivityResultBean answer) {
                // Each level is null-checked, so a missing data object or list shows the empty
                // placeholder, just as an empty list does.
                if (answer != null && answer.getData() != null && answer.getData().getList() != null
                        && answer.getData().getList().size() > 0) {
                    // 1 is passed as the page count, matching the single-page request.
                    refreshHelper.resultLoadData(items, answer.getData().getList(), 1);
                } else {
                    CommonUtil.showEmpty(items, "暂无历史活动", refreshHelper);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
                // A failed request shows the load-failed placeholder instead of rows.
                CommonUtil.showLoadFailed(items, refreshHelper);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released once the activity is torn down.
        refreshHelper.destroy();
    }
}
