package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CardCouponIntroduceResultBean;
import com.quasanex.app.huov7.provider.CardCouponIntroduceProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** What each kind of card and coupon is for, as the API lists them (coupon/introduce). */
public class CardCouponIntroduceActivity extends ImmerseActivity implements AdvRefreshListener {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    LinearLayout activityCardCouponIntroduce;

    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_card_coupon_introduce);
        ButterKnife.bind(this);
        tvTitleName.setText("卡券说明");

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(CardCouponIntroduceResultBean.DataBean.class, new CardCouponIntroduceProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    /** One page: the whole list. */
    @Override
    public void getPageData(final int page) {
        HttpParamsBuild paramsBuild = new HttpParamsBuild("{}");
        HttpCallbackDecode<CardCouponIntroduceResultBean> callback = new HttpCallbackDecode<CardCouponIntroduceResultBean>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CardCouponIntroduceResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshHelper.resultLoadData(items, data.getList(), 1);
                } else {
                    CommonUtil.showEmpty(items, "暂无卡券说明", refreshHelper);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                CommonUtil.showLoadFailed(items, refreshHelper);
            }
        };
        callback.setShowLoading(false);
        RxVolley.a(AppApi.buildUrl("coupon/introduce"), paramsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
