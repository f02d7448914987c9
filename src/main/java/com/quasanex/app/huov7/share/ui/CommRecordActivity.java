/*
 * Shows a paged record list chosen by a "type" extra, which start() sets. onCreate binds views,
 * and initView configures the title, adapter and request URL, hands the SwipeRefreshLayout to
 * MVCSwipeRefreshHelper with this activity as listener, and calls refresh(). getPageData posts the
 * page number and a page size of 20 through RxVolley. Its callback passes either the record list
 * or the product list, with a page count, back to the helper's resultLoadData.
 */
package com.quasanex.app.huov7.share.ui;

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
import com.quasanex.app.huov7.share.adapter.IncomeRecordRcyAadapter;
import com.quasanex.app.huov7.share.model.CommRecordListBean;
import com.quasanex.app.huov7.share.model.CommRrcordListRequestBean;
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
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(com.quasanex.app.huov7.R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(com.quasanex.app.huov7.R.id.tv_rewards_text)
    TextView tv_rewards_text;
    /**
     * The refresh helper works with it through getItems, and initView also passes it to the helper
     * as a RecyclerView.Adapter.
     */
    IDataAdapter<List<CommRecordListBean.DataBean>> adapter;
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    String url;
    /**
     * Defaults to 0 when the Intent has no "type" extra.
     */
    int type = 0;

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Type 1 sets the income titles, IncomeRecordRcyAadapter and the user/income/list URL.
        if (type == 1) {
            tvTitleName.setText("收入记录");
            tv_time_text.setText("时间");
            tv_rewards_text.setText("获得奖励");
            adapter = new IncomeRecordRcyAadapter();
            url = AppApi.buildUrl("user/income/list");
        }
        // The right-hand title text is hidden for every type.
        tvTitleRight.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        // The listener and adapter are set before refresh() so the first load has both to work
        // with.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter((RecyclerView.Adapter) adapter);
        refreshLayout.refresh();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v) {
        // Only the back arrow is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_spend_record_list);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void getPageData(final int page) {
        CommRrcordListRequestBean requestBean = new CommRrcordListRequestBean();
        requestBean.setPage(page);
        // The page size of 20 must match the 20.0 divisor used for page counts below; change both
        // together.
        requestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CommRecordListBean> callback = new HttpCallbackDecode<CommRecordListBean>(
                this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(final CommRecordListBean data) {
                // Types outside 0 to 2 go straight to the empty result below.
                if (type == 0 || type == 1 || type == 2) {
                    // types 0 and 1 read "list" first; type 2 only reads "product_list"
                    if ((type == 0 || type == 1) && data != null && data.getList() != null) {
                        // Page count rounds up: a count of 45 gives 45 / 20.0 = 2.25, so 3 pages;
                        // a count of 0 gives 0.
                        int page_count = (int) Math.ceil(data.getCount() / 20.0);
                        refreshLayout.resultLoadData(adapter.getItems(), data.getList(), page_count);
                        return;
                    }
                    // Reached for type 2, or for types 0 and 1 when "list" is null; product_list
                    // is then used with the same rounding.
                    if (data != null && data.getProduct_list() != null) {
                        int page_count = (int) Math.ceil(data.getCount() / 20.0);
                        refreshLayout.resultLoadData(adapter.getItems(), data.getProduct_list(), page_count);
                        return;
                    }
                }
                // With no usable data an empty page is reported, with page - 1 as the page count,
                // so a failed page 3 reports 2 pages.
                refreshLayout.resultLoadData(adapter.getItems(), new ArrayList<>(), page - 1);
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.log(CommRecordActivity.this.TAG, t + " " + strMsg);
                // On failure both the new items and the page count are passed as null.
                refreshLayout.resultLoadData(adapter.getItems(), null, null);
            }
        };
        // The loading indicator is turned off, and with it its cancel option.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The posted parameters come from HttpParamsBuild, which also supplies the auth key given
        // to the callback.
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Writes the "type" extra that initView reads; any type other than 1 gets none of the type-1
     * title, adapter or URL setup.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, CommRecordActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
