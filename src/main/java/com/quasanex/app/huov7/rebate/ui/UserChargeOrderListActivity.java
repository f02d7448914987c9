/*
 * Lists orders from the rebate order endpoints in one of two modes, chosen by the isSelectOrder
 * extra: a lookup of one order by id, or a role's orders for a date from which the user confirms a
 * set. initView reads the extras, sets the title and the visibility of the total and confirm
 * controls, then starts the refresh helper, which calls getPageData. getPageData picks the request
 * fields and endpoint by mode. On success it feeds the list to the helper and sums the amounts of
 * all adapter items into the total label. The confirm button posts a SelectOrderEvent with the
 * adapter's items and closes the screen.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.rebate.adapter.OrderListRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值订单，选择订单用同一界面
 */
public class UserChargeOrderListActivity extends ImmerseActivity implements AdvRefreshListener {


    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.jisheng.yxq.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tv_totel)
    TextView tvTotel;
    @BindView(R.id.btn_ok)
    Button btnOk;


    BaseRefreshLayout refreshHelper;
    OrderListRcyAadapter adapter;
    /**
     * Set once from the extras in initView. getPageData reads it to pick both the request fields
     * and the endpoint.
     */
    private boolean selectMode; //列表模式：充值订单、选择订单
    /**
     * Request values copied from the start extras. Select mode sends the first four; lookup mode
     * sends only orderId. Any of them is null when start was given null.
     */
    private String gameId, serverId, roleId, time,orderId;


    private void initView() {
        // The extra keys must match those written by start. A missing flag defaults to lookup
        // mode.
        selectMode = getIntent().getBooleanExtra("isSelectOrder", false);
        gameId = getIntent().getStringExtra("gameid");
        serverId = getIntent().getStringExtra("serverId");
        roleId = getIntent().getStringExtra("roleId");
        time = getIntent().getStringExtra("time");
        orderId = getIntent().getStringExtra("orderId");
        tvTitleName.setText(selectMode ? "选择充值订单" : "申请订单查询");
        tvTitleRight.setVisibility(View.GONE);
        // The confirm button and total label appear only in select mode, so the btn_ok branch of
        // onClick is reachable only there.
        btnOk.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        tvTotel.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new OrderListRcyAadapter(false);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,true);
    }

    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.btn_ok:
                // Copies every item now in the adapter into a new list, so the posted event holds
                // a list separate from the adapter's own.
                List<GameRebateOrderListResualtBean.ListBean> list = new ArrayList();
                for (GameRebateOrderListResualtBean.ListBean order : adapter.getItems()) {
                    list.add(order);
                }
                // With no items, a toast asks the user to pick orders and the screen stays open.
                if (list.size() > 0) {
                    EventBus.getDefault().post(new SelectOrderEvent(list));
                    finish();
                } else {
                    T.show(mContext, "请选择申请返利的充值订单");
                }
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_order_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void getPageData(final int page) {
        GameRebateOrderListRequestBean requestBean = new GameRebateOrderListRequestBean();
        //充值订单查询，申请订单选择查询
        if (selectMode) {
            requestBean.setGame_id(gameId);
            requestBean.setServer_id(serverId);
            requestBean.setRole_id(roleId);
            requestBean.setDate(time);
        } else {
            requestBean.setId(orderId);
        }

        String content = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParams = new HttpParamsBuild(content);
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback = new HttpCallbackDecode<GameRebateOrderListResualtBean>(this, httpParams.getAuthkey()) {

            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                if (data == null || data.getList() == null) {
                    // A missing list reports page - 1 as the total page count; for example, 0 when
                    // page is 1.
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList<GameRebateOrderListResualtBean.ListBean>(), page - 1);
                    return;
                }
                // On success the total page count is always passed as 1, whatever the response
                // contains.
                refreshHelper.resultLoadData(adapter.getItems(), data.getList(), 1);
                // The total is computed after the helper has taken the new list, so it covers all
                // adapter items. It is a float; for example, amounts 30 and 12.5 give 42.5 in the
                // label.
                float total=0.0F;
                List<GameRebateOrderListResualtBean.ListBean> getList=new ArrayList();
                for (GameRebateOrderListResualtBean.ListBean order :adapter.getItems()) {
                    total=(float) (total + order.getReal_amount());
                }
                tvTotel.setText("合计金额："+total+"元");
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(UserChargeOrderListActivity.this.TAG, code + " " + msg);
                refreshHelper.resultLoadData(adapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The endpoint is chosen by the same flag as the request fields above, which keeps each
        // field set paired with its endpoint.
        RxVolley.post(AppApi.buildUrl(selectMode ? "user/rebate/orderlist" : "user/rebate/orderdetail"), httpParams.getHttpParams(), callback);
    }

    /**
     * 选择充值订单完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event){
    }

    /**
     * Each argument is stored as an extra under the key that initView reads. isSelectOrder chooses
     * the mode.
     */
    public static void start(Context context, String gameId, String serverId, String roleId, String time,String orderId, boolean isSelectOrder) {
        Intent intent = new Intent(context, UserChargeOrderListActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("serverId", serverId);
        intent.putExtra("roleId", roleId);
        intent.putExtra("time", time);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isSelectOrder", isSelectOrder);
        context.startActivity(intent);
    }

}
