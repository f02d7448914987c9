/*
 * Shows a paged list of income records with pull-to-refresh. Once the lazy view is created,
 * setupViews wires a refresh helper, a multi-type adapter and the list, then triggers the first
 * refresh. getPageData serves as this fragment's AdvRefreshListener method. Each call posts a
 * request for a page of twenty records and passes the rows, or an empty or failure result, back to
 * the helper together with the shared items list.
 */
package com.quasanex.app.huov7.shop.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.IncomeRecordItemViewProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.IncomeRecordBean;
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

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class WalletDetailFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    /**
     * The adapter renders this list, and the same instance is passed to the helper and CommonUtil
     * with each result.
     */
    Items items = new Items();
    MultiTypeAdapter adapter;

    public static WalletDetailFragment newInstance() {
        return new WalletDetailFragment();
    }

    private void setupViews() {
        // Created before the adapter registrations, because EmptyProvider is given this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        adapter.register(IncomeRecordBean.DataBean.class, new IncomeRecordItemViewProvider());
        // Every item class placed in items needs a registration here, or the adapter has no
        // provider to render it.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The listener is set before refresh, so the first load can reach getPageData through it.
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_wallet_detail);
        // Views exist only after setContentView in this lazy callback, so setup runs here.
        setupViews();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequstBean bean = new CommPageRequstBean();
        bean.setPage(page);
        // Page size is 20, and the page-count division below must use the same value.
        bean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<IncomeRecordBean> callback = new HttpCallbackDecode<IncomeRecordBean>(context,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(IncomeRecordBean data) {
                // A null body, a null list and an empty list all lead to the same empty-result
                // call for this page.
                List<IncomeRecordBean.DataBean> incomeList = data == null ? null : data.getIncomeList();
                if (data == null || incomeList == null || incomeList.size() <= 0) {
                    CommonUtil.showEmpty(page, items, "亲，没有发现任何明细哦", refreshHelper);
                    return;
                }
                Items newItems = new Items();
                newItems.addAll(incomeList);
                // Total pages round up. For example, a count of 45 gives 45 / 20.0 = 2.25, ceiled
                // to 3, while a count of 40 gives exactly 2.
                Double count = Math.ceil(data.getCount()/20.0);
                Integer totalPage = count.intValue();
                refreshHelper.resultLoadData(items, newItems, totalPage);

            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(WalletDetailFragment.this.tag, code + " " + msg);
                // A failure is reported with the page number and the shared items, the same inputs
                // the empty case passes.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The loading overlay is off for list pages, while toasts stay enabled through setShowTs.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/incomeMoneyList"), httpParamsBuild.getHttpParams(), callback);
    }


}
