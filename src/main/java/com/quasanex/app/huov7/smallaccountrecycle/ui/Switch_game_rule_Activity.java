/*
 * Shows a header row followed by a paged list of exchange records, with pull to refresh.
 * initView() registers one row provider per bean type and hands the adapter to an
 * MVCSwipeRefreshHelper. It then registers this class as the AdvRefreshListener, whose
 * getPageData(page) loads each page, and starts a refresh. Requests are cursor-based: the lastId
 * from each reply is sent with the next request, and page 1 resets it to 0. The first page
 * rebuilds the whole list through showRecords(). Later pages append only their new rows, and an
 * empty later page adds a no-more-data row.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RecordGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.WhiteNoMoreDataProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchRecordGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchRecordGameListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchRecordGameListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_top_bean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Switch_game_rule_Activity extends ImmerseActivity implements AdvRefreshListener, View.OnClickListener{

    TextView titleView;
    ImageView backView;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * Backing list of the adapter. Every resultLoadData call names it as the target, and the
     * first-page paths clear it before rebuilding.
     */
    Items items = new Items();

    /**
     * Paging cursor returned by the server; 0 asks for the first page. For example, if page 1
     * returns lastId 57, the page-2 request sends (57, 20).
     */
    private long lastId;
    /**
     * Only first-page rows are added here, so showRecords() can rebuild the list top. Rows from
     * later pages go straight to the adapter list.
     */
    private List<SwitchRecordGameListBean> records = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Scratch list for the non-empty first-page rebuild, cleared on every call.
     */
    private Items displayItems = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_game_rule);
        initView();
    }

    private void initView() {
        backView =  (ImageView)findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView)findViewById(com.jisheng.yxq.R.id.tv_titleName);
        titleView.setText("规则&明细");
        refreshLayout = (SwipeRefreshLayout)findViewById(com.jisheng.yxq.R.id.swrefresh);
        recyclerView = (RecyclerView)findViewById(com.jisheng.yxq.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        refreshHelper = new MVCSwipeRefreshHelper(refreshLayout);
        // Every bean type placed in items needs a provider registered here, or the adapter cannot
        // bind that row. Switch_top_bean is the header that heads every first-page result.
        adapter = new MultiTypeAdapter(items);
        adapter.register(Switch_top_bean.class, new SwtichRecordTopProvider());
        RecordGameListProvider gameRecordProvider = new RecordGameListProvider(context);
        adapter.register(SwitchRecordGameListBean.class, gameRecordProvider);
        adapter.register(NoMoreDataBean.class, new WhiteNoMoreDataProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));

        // The adapter and listener are set before refresh(), so both are in place when loading
        // starts.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    // Rebuilds the list from the first page: header row followed by the records, or an empty hint
    private void showRecords() {
        refreshLayout.setRefreshing(false);
        items.clear();
        displayItems.clear();
        if (records.size()==0){
            items.clear();
            // This local list shadows the field, which is why the field is reached as
            // Switch_game_rule_Activity.this.items. The empty case passes 1 as the last argument,
            // while the non-empty case passes Integer.MAX_VALUE.
            Items items = new Items();
            items.add(new Switch_top_bean());
            EmptyBean emptyBean = new EmptyBean();
            emptyBean.setText("暂无信息");
            items.add(emptyBean);
            refreshHelper.resultLoadData(Switch_game_rule_Activity.this.items, items, 1);
        }else {
            displayItems.add(new Switch_top_bean());
            displayItems.addAll(records);
            refreshHelper.resultLoadData(Switch_game_rule_Activity.this.items, displayItems, Integer.MAX_VALUE);


        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, Switch_game_rule_Activity.class);
        context.startActivity(intent);
    }


    @Override
    public void getPageData(final int page) {
        Log.e(tag, "消费记录当前页数: " + page);
        // The first page restarts paging from the beginning
        if (page == 1) {
            records.clear();
            lastId = 0;
        }
        // The request carries the cursor and the fixed page size of 20.
        SwitchRecordGameListRequestBean bean = new SwitchRecordGameListRequestBean(lastId, pageSize);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SwitchRecordGameListResultBean> httpCallback = new HttpCallbackDecode<SwitchRecordGameListResultBean>(context,
                build.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchRecordGameListResultBean data) {
                Log.e(tag, "消费记录列表: " + (data == null ? "" : data.toString()));
                refreshLayout.setRefreshing(false);
                if (data != null && data.getList()!=null && data.getList().size() > 0) {
                    Log.e(tag, "消费记录列表长度: " + data.getList().size());
                    // The cursor moves only when rows arrive, so a retried empty page asks again
                    // from the same point.
                    lastId = data.getLastId();
                    if (page == 1) {
                        records.addAll(data.getList());
                        showRecords();
                    } else {
                        // Later pages append only their own rows to the adapter list; these rows
                        // are not kept in records.
                        Items items1 = new Items();
                        items1.addAll(data.getList());
                        refreshHelper.resultLoadData(Switch_game_rule_Activity.this.items, items1, Integer.MAX_VALUE);

                    }
                } else {
                    // An empty first page goes to showRecords(). Because records was cleared when
                    // page 1 started, it shows the header with the empty hint.
                    if (page == 1) {
                        showRecords();
                    } else if (page != 1) {
                        // The no-more-data row is appended to the adapter list directly. An empty
                        // list is then passed with page - 1, the same value the failure path uses.
                        items.add(new NoMoreDataBean());

                        refreshHelper.resultLoadData(Switch_game_rule_Activity.this.items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(tag, "消费记录列表错误: " + msg);
                // A failure on the first page replaces the whole list with the header and an empty
                // hint; a failure on a later page keeps the rows already loaded.
                Items items1 = new Items();
                if (page == 1) {
                    items.clear();
                    items1.add(new Switch_top_bean());
                    // Unlike the one in showRecords(), this EmptyBean gets no text set.
                    items1.add(new EmptyBean());
                }
                refreshHelper.resultLoadData(Switch_game_rule_Activity.this.items, items1, page - 1);
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("TransferGame/transferGameExchangeRecord"), build.getHttpParams(), httpCallback);
    }

    @Override
    public void onClick(View v) {

    }
}
