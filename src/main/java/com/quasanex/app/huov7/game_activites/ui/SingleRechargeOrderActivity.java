/*
 * Lists one small account's recharge orders for a given date within an activity and lets the user
 * select one. On confirm, it posts that order's amount and id on the default EventBus, then
 * closes. start() packs activityId, mgMemId and rechargeDate into the intent, and onCreate reads
 * them back, wires order and empty-state rows into a MultiTypeAdapter under a swipe-refresh
 * helper, and starts the first load. The item provider reports clicks to onItemClick, which keeps
 * the selection single, and confirm() scans the items for the selected order.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.game_activites.adapter.SingleRechargeOrderProvider;
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderBean;
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderConfirmEvent;
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the recharge order of a single-recharge activity application: the small account's orders
 * of the chosen date, one of which can be selected. Confirming posts its amount and id
 * (SingleRechargeOrderConfirmEvent) to the application screen and closes.
 */
public class SingleRechargeOrderActivity extends ImmerseActivity implements AdvRefreshListener,
        SingleRechargeOrderProvider.OnItemClickListener {
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * Backs the adapter; both onItemClick and confirm walk it, so order rows and the empty row
     * live together here.
     */
    final Items items = new Items();
    private long activityId;
    private long mgMemId;
    /**
     * The date is sent to the request unchanged, in whatever format the caller passed to start().
     */
    private String date;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, long activityId, long mgMemId, String rechargeDate) {
        Intent intent = new Intent(context, SingleRechargeOrderActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("mgMemId", mgMemId);
        intent.putExtra("rechargeDate", rechargeDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_single_recharge_order);
        // A missing extra reads as 0 for either id, and that value is then sent as "0".
        activityId = getIntent().getLongExtra("activityId", 0);
        mgMemId = getIntent().getLongExtra("mgMemId", 0);
        date = getIntent().getStringExtra("rechargeDate");
        ((TextView) findViewById(R.id.tv_titleName)).setText("选择充值订单");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(com.quasanex.app.huov7.R.id.tv_confirm).setOnClickListener(v -> confirm());

        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        SingleRechargeOrderProvider provider = new SingleRechargeOrderProvider();
        // Clicks on order rows come back to onItemClick on this activity.
        provider.setOnItemClickListener(this);
        adapter.register(SingleRechargeOrderBean.class, provider);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * The page number is never sent, because the whole day's orders come in one answer.
     */
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams("game/activityRechargeOrderList");
        params.put("activityId", String.valueOf(activityId));
        params.put("mgMemId", String.valueOf(mgMemId));
        params.put("date", date);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/activityRechargeOrderList"), new HttpJsonCallBackDialog<SingleRechargeOrderResultBean>() {
            @Override
            public void onDataSuccess(SingleRechargeOrderResultBean data) {
                List<SingleRechargeOrderBean> orders = data == null || data.getData() == null ? null : data.getData().getList();
                if (orders != null && orders.size() > 0) {
                    // Reports 1 as the last page, so the helper asks for no further pages.
                    refreshHelper.resultLoadData(items, orders, 1);
                } else {
                    // This branch also covers an answer whose data or list is null.
                    CommonUtil.showEmpty(items, "当日暂无充值订单", refreshHelper);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String json) {
                // Uses the two-argument form without a page, since this screen has only one.
                CommonUtil.showLoadFailed(items, refreshHelper);
            }
        });
    }

    /** One order at a time: selecting one clears the others. */
    @Override
    public void onItemClick(SingleRechargeOrderBean bean) {
        // This method never sets the clicked bean's own flag; it only clears every other order's
        // flag.
        for (Object item : items) {
            if (item != bean && item instanceof SingleRechargeOrderBean) {
                ((SingleRechargeOrderBean) item).setSelected(false);
            }
        }
        // Redraws all rows, because any of them may have just been cleared.
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        // Stops at the first selected order in list order.
        for (Object item : items) {
            if (item instanceof SingleRechargeOrderBean && ((SingleRechargeOrderBean) item).isSelected()) {
                SingleRechargeOrderBean order = (SingleRechargeOrderBean) item;
                // Posts the amount as a float and the id as a long, as the order bean holds them.
                EventBus.getDefault().post(new SingleRechargeOrderConfirmEvent(order.getAmount(), order.getOrderId()));
                finish();
                // The return ends the scan once one order has been posted, so at most one event is
                // sent per confirm.
                return;
            }
        }
        // Reached when no order is selected or the list holds only the empty row; the screen stays
        // open.
        T.show(this, "请选择充值订单");
    }
}
