package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.model.RedeemRecordResultBean;
import com.quasanex.app.huov7.provider.RedeemRecordProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The benefit codes the user redeemed (Benefit_redemption_Activity's records), 20 a page. */
public class Redeem_records_Activity extends ImmerseActivity implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;

    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Redeem_records_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_award_record);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("兑换记录");

        RecyclerView recyclerView = findViewById(com.quasanex.app.huov7.R.id.recyclerview);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(RedeemRecordResultBean.DataBean.class, new RedeemRecordProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequestBean requestBean = new CommPageRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<RedeemRecordResultBean> callback = new HttpCallbackDecode<RedeemRecordResultBean>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(RedeemRecordResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshHelper.resultLoadData(items, data.getList(), (int) Math.ceil(data.getCount() / (double) PAGE_SIZE));
                } else if (page == 1) {
                    CommonUtil.showEmpty(page, items, "亲，您还没有兑换记录哦", refreshHelper);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.buildUrl("user/vip/newExchangeList"), paramsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
