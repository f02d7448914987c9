package com.quasanex.app.huov7.monthcard.ui;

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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.adapter.MonthCardBuyRecordProvider;
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean;
import com.quasanex.app.huov7.monthcard.model.MonthCardRecordResultBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 省钱卡购买记录: the user's week and month card purchases, a page at a time.
 */
public class MonthCardBuyRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MonthCardBuyRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_record);
        ((TextView) findViewById(R.id.tv_titleName)).setText("购买记录");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MonthCardBuyRecordBean.class, new MonthCardBuyRecordProvider());
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swiperefresh), "暂无购买记录");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        refreshHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void getPageData(int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MonthCardRecordResultBean<MonthCardBuyRecordBean>> callback =
                new HttpCallbackDecode<MonthCardRecordResultBean<MonthCardBuyRecordBean>>(mContext, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(MonthCardRecordResultBean<MonthCardBuyRecordBean> data) {
                        if (data == null || data.getList() == null) {
                            refreshHelper.resultLoadData(items, new Items(), page);
                        } else {
                            int pages = (data.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                            refreshHelper.resultLoadData(items, data.getList(), pages);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        refreshHelper.resultLoadData(items, null, null);
                    }
                };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.buildUrl("monthlyCard/buyRecord"), build.getHttpParams(), callback);
    }
}
