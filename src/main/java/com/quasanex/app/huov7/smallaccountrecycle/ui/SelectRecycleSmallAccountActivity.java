/*
 * Shows one game's recyclable small accounts and recycles the picked ones. onCreate reads the
 * RecycleAccountItemBean extra, registers three row types on a MultiTypeAdapter and asks the
 * MVCSwipeRefreshHelper to refresh. The helper is given this activity as its AdvRefreshListener.
 * getPageData fills items with the game row followed by the accounts, or by an empty row. Taps
 * flip each account's selected flag in place, and recycle() later reads those flags back from
 * items. Those flags are the only record of the selection.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.ChooseSmallAccountListProvider;
import com.quasanex.app.huov7.shop.model.MyAccountBean;
import com.quasanex.app.huov7.shop.model.MyAccountListRequstBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SelectSmallAccountTopProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.welvivex.log.T;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * The recyclable small accounts of one game (gameAccount/recycle/accountList) under the game's
 * summary row; the picked ones are recycled (gameAccount/recycle/add), and then the recycle lists
 * reload.
 */
public class SelectRecycleSmallAccountActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * One list is shared by the adapter, the refresh helper and recycle(), so it is final and
     * always the same instance.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * The game comes from the intent extra and serves as both the request's game id and the first
     * row. It is read without a null check, so the screen must be opened through start.
     */
    private RecycleAccountItemBean game;

    public static void start(Context context, RecycleAccountItemBean item) {
        Intent intent = new Intent(context, SelectRecycleSmallAccountActivity.class);
        // Stored as a Serializable, which RecycleAccountItemBean implements, and read back with
        // getSerializableExtra under the same "item" key.
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recycle_small_account);
        // This read must come before refresh below, because the load it starts dereferences game.
        game = (RecycleAccountItemBean) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tv_titleName)).setText("选择小号");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.tv_commit).setOnClickListener(v -> recycle());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        ChooseSmallAccountListProvider accountProvider = new ChooseSmallAccountListProvider(this);
        // The selection lives on the account objects held in items, so flipping the flag and
        // redrawing is enough for recycle() to see it.
        accountProvider.setOnItemClickListener(account -> {
            account.setSelected(!account.isSelected());
            adapter.notifyDataSetChanged();
        });
        adapter = new MultiTypeAdapter(items);
        // Only these three row classes may appear in items. A row of any other class has no binder
        // registered.
        adapter.register(RecycleAccountItemBean.class, new SelectSmallAccountTopProvider());
        adapter.register(MyAccountBean.DataBean.ListBean.class, accountProvider);
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load; getPageData is the listener callback given to the helper just
        // above.
        refreshHelper.refresh();
    }

    /** All accounts come on one page, under the game's row. */
    @Override
    public void getPageData(final int page) {
        MyAccountListRequstBean requestBean = new MyAccountListRequstBean();
        requestBean.setGameid(String.valueOf(game.getGameId()));
        // The request bean becomes JSON inside HttpParamsBuild, and the callback is given the same
        // auth key as the params it sends.
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyAccountBean.DataBean> callback = new HttpCallbackDecode<MyAccountBean.DataBean>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {
                // The game row is added first on every reply, so even a reply with no accounts
                // shows the summary above the empty message.
                List<Object> rows = new ArrayList<>();
                rows.add(game);
                // Null data, a null list and an empty list all end in one EmptyBean row; data
                // whose list is [] gives rows [game, empty].
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    rows.addAll(data.getList());
                } else {
                    EmptyBean empty = new EmptyBean();
                    empty.setText("亲，该游戏没有可回收的小号哦");
                    rows.add(empty);
                }
                // Page 1 is passed whatever page was asked, since every reply holds the whole
                // list.
                refreshHelper.resultLoadData(items, rows, 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // CommonUtil.showLoadFailed receives the failed page, the items and the helper,
                // and decides how the list shows the failure.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        // setShowLoading(false) keeps this callback from showing its own loading indicator during
        // the load.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("gameAccount/recycle/accountList"), paramsBuild.getHttpParams(), callback);
    }

    private void recycle() {
        List<String> ids = new ArrayList<>();
        // Only account rows can match; the game row and any empty row fail the instanceof test.
        for (Object item : items) {
            if (item instanceof MyAccountBean.DataBean.ListBean && ((MyAccountBean.DataBean.ListBean) item).isSelected()) {
                // The ids are mg_mem_id values, so picking accounts 101 and 205 sends "101,205"
                // below.
                ids.add(String.valueOf(((MyAccountBean.DataBean.ListBean) item).getMg_mem_id()));
            }
        }
        // With nothing picked the user is prompted and no request is sent.
        if (ids.isEmpty()) {
            T.show(this, "请选择要回收的小号");
            return;
        }
        // The params are created for the same path the request is sent to, so both strings must
        // change together.
        HttpParams params = AppApi.createParams("gameAccount/recycle/add");
        params.put("mg_mem_ids", TextUtils.join(",", ids));
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("gameAccount/recycle/add"), new HttpJsonCallBackDialog<ResultBean>() {
            @Override
            public void onDataSuccess(ResultBean result) {
                T.show(mContext, "回收成功");
                // Other screens that listen for this event reload from it, and this screen closes
                // without reloading itself.
                EventBus.getDefault().post(new RecycleSmallAccountEvent());
                finish();
            }

            @Override
            public void onDataFailure(int code, String msg, String data) {
                // The server message is shown unless it is null or empty, which falls back to
                // "回收失败". The screen stays open with the selection kept, so the user can retry.
                T.show(mContext, TextUtils.isEmpty(msg) ? "回收失败" : msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
