package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AwardRecordResultBean;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.provider.AwardRecordProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The awards the user won, 20 a page (user/award/list). */
public class AwardRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerview;
    SwipeRefreshLayout swrefresh;

    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_award_record);
        ButterKnife.bind(this);
        tvTitleName.setText("获奖记录");

        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(AwardRecordResultBean.DataBean.class, new AwardRecordProvider());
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

    @Override
    public void getPageData(final int page) {
        CommPageRequestBean requestBean = new CommPageRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<AwardRecordResultBean> callback = new HttpCallbackDecode<AwardRecordResultBean>(this, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AwardRecordResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    refreshHelper.resultLoadData(items, data.getList(), (int) Math.ceil(data.getCount() / (double) PAGE_SIZE));
                } else if (page == 1) {
                    CommonUtil.showEmpty(page, items, "亲，您还没有获奖记录哦", refreshHelper);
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
        RxVolley.a(AppApi.buildUrl("user/award/list"), paramsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
