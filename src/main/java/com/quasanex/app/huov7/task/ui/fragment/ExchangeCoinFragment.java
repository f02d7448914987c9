package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentExchangeCoinBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.task.model.ScoreGoodsResultBean;
import com.quasanex.app.huov7.task.provider.ScoreGoodsBeanProvider;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.ExchangeCoinDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 积分商城->平台币: the platform coin goods, paged; exchanging one asks in the exchange dialog.
 */
public class ExchangeCoinFragment extends AutoLazyFragment implements AdvRefreshListener {
    private static final int PAGE_SIZE = 20;
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    public static ExchangeCoinFragment newInstance() {
        return new ExchangeCoinFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        FragmentExchangeCoinBinding binding = FragmentExchangeCoinBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        binding.contentList.setLayoutManager(new MyLinearLayoutManager(mContext));
        binding.contentList.setItemAnimator(new RecyclerViewNoAnimator());
        ScoreGoodsBeanProvider provider = new ScoreGoodsBeanProvider();
        provider.setOnExchangeListener(this::exchange);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreGoodsBean.class, provider);
        refreshHelper = new MVCSwipeRefreshHelper(binding.swipeRefresh, "暂没有可兑换的平台币");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        refreshHelper.destroy();
    }

    private void exchange(ScoreGoodsBean goods) {
        if (SdkConstant.isLogin) {
            ExchangeCoinDialogUtil.Companion.getInstance()
                    .showExchangeDialog(mContext, goods.getPrice(), goods.getPtbPrice(), goods.getId());
        } else {
            AuthLoginUtil.getInstance().login(mContext, false);
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams("score/goodsList");
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("score/goodsList"), params, new HttpJsonCallBackDialog<ScoreGoodsResultBean>() {
            @Override
            public void onDataSuccess(ScoreGoodsResultBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshHelper.resultLoadData(items, new Items(), page);
                } else {
                    int pages = (data.getData().getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                    refreshHelper.resultLoadData(items, data.getData().getList(), pages);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }
}
