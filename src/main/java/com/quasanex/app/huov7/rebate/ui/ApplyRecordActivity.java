/*
 * Shows the user's rebate application records as a paged list in a swipe-to-refresh RecyclerView.
 * onCreate inflates the layout, binds views, registers on EventBus and calls initView. initView's
 * refresh makes the refresh helper call getPageData, which posts page and page size as JSON to the
 * record-list endpoint. The result, or an empty list, is handed back to the helper with a total
 * page count. A login-success message on EventBus triggers a reload, and the activity unregisters
 * in onDestroy.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.app.huov7.rebate.adapter.ApplyRecordRcyAadapter;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRecordActivity extends ImmerseActivity implements AdvRefreshListener {


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Calls getPageData through AdvRefreshListener. It receives each result through resultLoadData
     * together with the adapter's current items.
     */
    BaseRefreshLayout refreshHelper;
    ApplyRecordRcyAadapter adapter;

    private void initView() {
        tvTitleName.setText("返利申请明细");
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));

        // The empty-state text is given to the helper. The adapter and listener are attached
        // before refresh is called, so the first load has an adapter and a page source.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "亲，没有发现任何记录哦");
        adapter = new ApplyRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    /**
     * Runs on the main thread for any String posted on the default EventBus. Only the
     * LOGIN_SUCCESS text reloads; the guards skip the reload before initView has set refreshHelper
     * or while the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String message) {
        if(LoginActivityV1.LOGIN_SUCCESS.equals(message)) {
            if (refreshHelper != null && !isFinishing()) {
                refreshHelper.refresh();
            }

        }
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Only the back arrow is bound here, so any other id falls through and does nothing.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_titleLeft) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        // Registration comes before initView, so the activity is subscribed by the time the first
        // load starts.
        setContentView(com.quasanex.app.huov7.R.layout.activity_apply_record_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * page is supplied by the refresh helper. The fixed pageSize of 10 is sent in the offset field
     * and is also used below to derive the page count.
     */
    @Override
    public void getPageData(final int page) {
        final int pageSize = 10;
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(pageSize);
        String content = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParams = new HttpParamsBuild(content);
        // The callback is built with the auth key of the same HttpParamsBuild whose params are
        // posted, so the request and the callback must come from one httpParams.
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback = new HttpCallbackDecode<GameRebateOrderListResualtBean>(this, httpParams.getAuthkey()) {

            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                if (data == null || data.getList() == null) {
                    // A missing list reports page - 1 as the total page count; for example, page 3
                    // returning nothing reports 2.
                    refreshHelper.resultLoadData(adapter.getItems(), new ArrayList<GameRebateOrderListResualtBean.ListBean>(), page - 1);
                    return;
                }
                // Derives total pages from the record count; for example, a count of 23 gives
                // ceil(23 / 10.0) = 3. The double division keeps the fraction, which integer
                // division would truncate to 2.
                int totalPage = (int) (Math.ceil(data.getCount() / (double) pageSize));
                refreshHelper.resultLoadData(adapter.getItems(), data.getList(), totalPage);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(ApplyRecordActivity.this.TAG, code + " " + msg);
                // After logging the code and message, failure reports no new items and a total of
                // one page.
                refreshHelper.resultLoadData(adapter.getItems(), new ArrayList<GameRebateOrderListResualtBean.ListBean>(), 1);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/rebate/rlist"), httpParams.getHttpParams(), callback);
    }

    /**
     * Entry point for other screens. It passes no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyRecordActivity.class);
        context.startActivity(intent);
    }

}
