/*
 * Shows the paged list of past winners for one activity, fetched from
 * cloud/participantHistoryList. Loading follows the sibling participation list. initViews ends
 * with a refresh that reaches getPageData, and lastId serves as the cursor between pages. Empty
 * and failed first pages go to CommonUtil.showEmpty. A RefreshDetailEvent reloads from the start
 * with the same activity id, and the EventBus registration lasts from onCreateViewLazy to
 * onDestroyViewLazy.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.snatchtreasure.adapter.PastWinnerListProvider;
import com.quasanex.app.huov7.snatchtreasure.model.PastWinnerBean;
import com.quasanex.app.huov7.snatchtreasure.model.PastWinnerListBean;
import com.quasanex.app.huov7.snatchtreasure.model.RefreshDetailEvent;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 往期获奖
 */
public class PastWinnerFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter's backing list. Every load result and the event handler mutate this same
     * instance.
     */
    private Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    private long activityId = 0l;
    private long lastId = 0l;
    /**
     * Rows per request. It is also the cutoff for treating a first page as complete.
     */
    private int pageSize = 15;

    /**
     * Reads the id set by newInstance; without arguments, getArguments() would be null here.
     * refresh() runs only after the adapter and listener are attached.
     */
    private void initViews() {
        activityId = getArguments().getLong("id", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        swrefresh.setEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(PastWinnerBean.class, new PastWinnerListProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A reload is skipped while one is already running. No request
     * field changes here, so the same activity is fetched again from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDetailEvent(RefreshDetailEvent event) {
        if(!refreshHelper.isLoading()) {
            items.clear();
            refreshHelper.refresh();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_past_winner);
        EventBus.getDefault().register(this);
        initViews();
    }

    public static PastWinnerFragment newInstance(long id) {
        PastWinnerFragment pastWinnerFragment = new PastWinnerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        pastWinnerFragment.setArguments(bundle);
        return pastWinnerFragment;
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("cloud/participantHistoryList");
        params.put("id", String.valueOf(activityId));

        // The first page always sends lastId "0", which ignores any cursor left from an earlier
        // run. Later pages send the lastId from the previous response.
        if(page > 1) {
            params.put("lastId", String.valueOf(lastId));
        } else {
            params.put("lastId", "0");
        }
        params.put("limit", String.valueOf(pageSize));

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("cloud/participantHistoryList"), new HttpJsonCallBackDialog<PastWinnerListBean>() {
            @Override
            public void onDataSuccess(PastWinnerListBean data) {
                if(data!=null && data.getData()!=null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    lastId = data.getData().getLastId();
                    Items newItems = new Items();
                    newItems.addAll(data.getData().getList());
                    // Example: 9 rows on page 1, with pageSize 15, pass 1, so the list is treated
                    // as complete. A full page, or any later page, passes Integer.MAX_VALUE.
                    if(page == 1 && data.getData().getList().size() < pageSize) {
                        refreshHelper.resultLoadData(items, newItems, 1);
                    } else {
                        refreshHelper.resultLoadData(items, newItems, Integer.MAX_VALUE);
                    }
                } else {
                    // An empty first page shows the no-winners message. An empty later page
                    // appends a no-more-data row and passes page - 1, for example 3 after an empty
                    // page 4.
                    if(page == 1) {
                        CommonUtil.showEmpty(items, "暂时无人获奖哦！", refreshHelper);
                    } else {
                        NoMoreDataBean bean = new NoMoreDataBean();
                        items.add(bean);
                        refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                    }
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String path) {
                super.onDataFailure(errorNo, strMsg, path);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String path) {
                // Only page 1 failures replace the list. A failed later page keeps what is already
                // shown.
                if(page == 1) {
                    CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshHelper);
                }
            }
        });
    }
}
