/*
 * Shows static rule content through the same refresh helper and adapter setup as the list
 * fragments, without any network call. getPageData returns one WinningRule row on the first page
 * and nothing on later pages. It then stops the refresh indicator itself.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.snatchtreasure.adapter.WinningRuleProvider;
import com.quasanex.app.huov7.snatchtreasure.model.WinningRule;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.jisheng.yxq.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 获奖规则
 */
public class WinningRuleFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;

    /**
     * Sets no arguments, because nothing in this fragment reads any.
     */
    public static WinningRuleFragment newInstance() {
        return new WinningRuleFragment();
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        // Disables pull-down, since reloading would only rebuild the same row.
        swrefresh.setEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(WinningRule.class, new WinningRuleProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * Page 1 yields one WinningRule; any other page yields an empty list. Both pass 1, marking the
     * content as complete.
     */
    @Override
    public void getPageData(int page) {
        Items newItems = new Items();
        if(page == 1) {
            WinningRule bean = new WinningRule();
            newItems.add(bean);
        }
        refreshHelper.resultLoadData(items, newItems, 1);
        // Called directly because no request callback exists here to end the refresh.
        refreshHelper.stopRefreshing();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_winning_rule);
        initViews();
    }
}
