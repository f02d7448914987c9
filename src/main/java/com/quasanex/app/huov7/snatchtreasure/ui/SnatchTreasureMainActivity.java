package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.adapter.TreasureListProvider;
import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The treasure hunt: the treasures to win with points (cloud/productList), 20 a page, each opening
 * its detail page; the title leads to the rules (the cloud/index page) and to my records.
 */
public class SnatchTreasureMainActivity extends ImmerseActivity implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;

    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnatchTreasureMainActivity.class));
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_treasure_main);
        ((TextView) findViewById(R.id.tv_titleName)).setText("积分夺宝");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.tv_rule).setOnClickListener(v ->
                SnatchTreasureRuleActivity.start(mContext, "夺宝规则", AppApi.buildUrl("cloud/index")));
        findViewById(R.id.tv_record).setOnClickListener(v -> SnatchTreasureRecordActivity.Companion.start(mContext));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swrefresh));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(TreasureBean.class, new TreasureListProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<List<TreasureBean>> callback = new HttpCallbackDecode<List<TreasureBean>>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(List<TreasureBean> data) {
                if (data != null && data.size() > 0) {
                    // A short page is the last one.
                    refreshHelper.resultLoadData(items, data, data.size() < PAGE_SIZE ? page : Integer.MAX_VALUE);
                } else if (page == 1) {
                    CommonUtil.showEmpty(page, items, "亲，暂时没有夺宝商品哦", refreshHelper);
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
        RxVolley.a(AppApi.buildUrl("cloud/productList"), paramsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
