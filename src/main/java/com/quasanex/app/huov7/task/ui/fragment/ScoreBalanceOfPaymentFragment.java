/*
 * Lists one kind of score flow entry, chosen by the "type" argument, in a paged pull-to-refresh
 * list. initRecyclerView wires the adapter to the refresh helper, and the helper calls
 * getPageData. getPageData posts a JSON-built request and derives the total page count from the
 * server's count, which decides when paging stops.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ScoreDetailBean;
import com.quasanex.app.huov7.provider.ScoreDetailBeanProvider;
import com.quasanex.app.huov7.task.model.ScoreBalanceRequestBean;
import com.quasanex.app.huov7.task.model.ScoreBalanceResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ScoreBalanceOfPaymentFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();


    /**
     * Replaced from the arguments in initRecyclerView; it is sent with each request and passed to
     * the item provider.
     */
    private int type = 1;

    public static ScoreBalanceOfPaymentFragment newInstance(int type) {
        ScoreBalanceOfPaymentFragment fragment = new ScoreBalanceOfPaymentFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        // getArguments() must be non-null here, so instances need to come from newInstance.
        type = getArguments().getInt("type");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        //注册类型Item
        ScoreDetailBeanProvider provider = new ScoreDetailBeanProvider(type);
        adapter.register(ScoreDetailBean.class, provider);
        // EmptyProvider is given refreshHelper, which is why the helper is created before the
        // adapter registrations.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_score_income_detail);

        initRecyclerView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void getPageData(final int page) {

        ScoreBalanceRequestBean requestBean = new ScoreBalanceRequestBean();
        requestBean.setPage(page);
        // The page size of 20 must match the divisor used for totalPage below, or the page count
        // will not match what the server returns.
        requestBean.setOffset(20);
        requestBean.setType(type);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<ScoreBalanceResultBean> callback = new HttpCallbackDecode<ScoreBalanceResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ScoreBalanceResultBean data) {

                // A null or empty list on any page goes to CommonUtil.showEmpty with the current
                // page; a non-empty list is appended using the computed page count.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    //先取整
                    int totalPage = (int) Math.ceil(data.getCount() / 20.0);

                    // For example, count 45 gives 45 / 20.0 = 2.25, which rounds up to 3 pages;
                    // the division by 20.0 keeps a fraction that integer division would lose.
                    refreshHelper.resultLoadData(items, data.getList(), totalPage);
                } else {
                    CommonUtil.showEmpty(page, items, "亲，没有发现任何明细哦", refreshHelper);
                }
            }

            @Override
            public void onFailure(String msg, String onDataFailure) {
                L.log(tag, msg + " " + onDataFailure);
                // The failure is logged, and the page number goes to showLoadFailed so it can
                // handle first-page and later-page failures.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };

        // Messages are shown, but no loading dialog appears while the request runs.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The callback was built with the same auth key as the request parameters, so it decodes
        // the response with that key.
        RxVolley.post(AppApi.buildUrl("amount/scoreFlowList"), httpParamsBuild.getHttpParams(), callback);
    }
}
