/*
 * Shows the paged list of participants for one activity and period, loaded from
 * cloud/participantList into a RecyclerView. onCreateViewLazy inflates the layout, registers with
 * EventBus and runs initViews, whose closing refresh leads to getPageData. Each response either
 * extends the shared items list, replaces it with one empty-state row, or appends a no-more-data
 * row. lastId carries the cursor from one page to the next. A RefreshDetailEvent switches to a new
 * period and reloads; the EventBus registration is dropped in onDestroyViewLazy.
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
import com.quasanex.app.huov7.snatchtreasure.adapter.CurrentParticipationListProvider;
import com.quasanex.app.huov7.snatchtreasure.model.CurrentParticipationBean;
import com.quasanex.app.huov7.snatchtreasure.model.CurrentParticipationListBean;
import com.quasanex.app.huov7.snatchtreasure.model.RefreshDetailEvent;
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
 * 最新参与
 */
public class CurrentParticipationFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter in initViews. Load results and the event handler all
     * change this one instance, so it must not be reassigned.
     */
    private Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Rows asked for per call. It is also the threshold that marks a first page as the only page.
     */
    private int pageSize = 20;
    private Long activityId = 0L;
    /**
     * Cursor from the latest non-empty response. It is sent for every page after the first.
     */
    private Long lastId = 0L;
    private Long periodId = 0L;

    /**
     * Needs the arguments set by newInstance, because getArguments() is read without a null check.
     * The helper is built before the adapter because EmptyProvider takes it. refresh() comes last,
     * so the adapter and the listener that supplies getPageData are already in place.
     */
    private void initViews() {
        activityId = getArguments().getLong("id", 0L);
        periodId = getArguments().getLong("periodId", 0L);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        // Turns off the pull-down gesture, so reloads start from code rather than from a swipe.
        swrefresh.setEnabled(false);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(CurrentParticipationBean.class, new CurrentParticipationListProvider());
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
     * Runs on the main thread, the same thread the adapter reads items on. An event that arrives
     * during a load is dropped, not queued. Otherwise the new periodId is stored before the list
     * is cleared and reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDetailEvent(RefreshDetailEvent event) {
        if(!refreshHelper.isLoading()) {
            periodId = event.getPeriodId();
            items.clear();
            refreshHelper.refresh();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_current_participation);
        EventBus.getDefault().register(this);
        initViews();
    }

    public static CurrentParticipationFragment newInstance(long id, long periodId) {
        CurrentParticipationFragment currentParticipationFragment = new CurrentParticipationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putLong("periodId", periodId);
        currentParticipationFragment.setArguments(bundle);
        return currentParticipationFragment;
    }

    @Override
    public void getPageData(final int page) {
        // Example: page 1 sends lastId "0". If that response returned lastId 57, page 2 sends "57"
        // with the same id, periodId and limit.
        HttpParams params = AppApi.createParams("cloud/participantList");
        params.put("id", String.valueOf(activityId));
        params.put("periodId", String.valueOf(periodId));
        if(page > 1) {
            params.put("lastId", String.valueOf(lastId));
        } else {
            params.put("lastId", "0");
        }
        params.put("limit", String.valueOf(pageSize));

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("cloud/participantList"), new HttpJsonCallBackDialog<CurrentParticipationListBean>() {
            @Override
            public void onDataSuccess(CurrentParticipationListBean data) {
                if(data!=null && data.getData()!=null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    lastId = data.getData().getLastId();
                    Items newItems = new Items();
                    newItems.addAll(data.getData().getList());
                    // A first page shorter than pageSize is treated as the whole list and passed
                    // with 1; for example, 12 rows against 20. Any other non-empty page passes
                    // Integer.MAX_VALUE, which leaves later pages possible.
                    if (page == 1 && data.getData().getList().size() < pageSize) {
                        refreshHelper.resultLoadData(items, newItems, 1);
                    } else {
                        refreshHelper.resultLoadData(items, newItems, Integer.MAX_VALUE);
                    }
                } else {
                    // With no rows, page 1 becomes a single empty-state message. A later page
                    // appends a no-more-data row and passes page - 1 to the helper, for example 2
                    // after an empty page 3.
                    if(page == 1) {
                        showEmptyMessage("暂时无人参与哦");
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
                // Only a failed first page turns into a retry message. A failed later page leaves
                // the rows already shown.
                if(page == 1) {
                    showEmptyMessage("加载数据失败，请点击重试！");
                }
            }
        });
    }

    /**
     * Wraps msg in a single EmptyBean row and passes it with 1, the same value used for a complete
     * first page.
     */
    private void showEmptyMessage(String msg) {
        Items newItems = new Items();
        EmptyBean emptyBean = new EmptyBean(msg);
        newItems.add(emptyBean);
        refreshHelper.resultLoadData(items, newItems, 1);
    }
}
