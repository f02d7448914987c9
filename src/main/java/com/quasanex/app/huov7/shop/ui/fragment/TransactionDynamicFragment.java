/*
 * Shows a paged list of transaction entries from "deal/account/transactionList" and, as the user
 * scrolls, posts DealBottomViewEvent over EventBus to show or hide a bottom view. onCreateViewLazy
 * calls initViews, which builds the adapter over the shared items list, wraps the swipe layout in
 * a refresh helper, registers this fragment as its AdvRefreshListener and starts a refresh.
 * getPageData receives the page number to load and passes each response back through
 * resultLoadData with the same items list. Paging uses a cursor: lastId from one response is sent
 * with the next request and is cleared whenever page 1 is asked for.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.TransactionDynamicResultBean;
import com.quasanex.app.huov7.shop.adapter.MyTransactionDynamicProvider;
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class TransactionDynamicFragment extends AutoLazyFragment implements AdvRefreshListener {
    BaseRefreshLayout refreshLayout;
    @BindView(com.jisheng.yxq.R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rclv_transaction_dynamic)
    RecyclerView rclv_transaction_dynamic;
    MultiTypeAdapter adapter;
    Items items = new Items();
    private int pageSize = 20;
    private String lastId;
    /**
     * Records the state last posted to the bottom view; it starts true, so the first post after a
     * downward scroll is a hide.
     */
    private boolean bottomViewVisible = true;
    /**
     * Sums dy only in the direction that would flip bottomViewVisible, and is reset to 0 after
     * every post.
     */
    private int scrollDistance;

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_transaction_dynamic);
        initViews();
    }
    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swiperefresh);
        rclv_transaction_dynamic.setLayoutManager(new MyLinearLayoutManager(context));
        rclv_transaction_dynamic.setItemAnimator(new RecyclerViewNoAnimator());
        rclv_transaction_dynamic.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10dp gap below it, and only the first item also gets 10dp
                // above it, so the list has equal top padding.
                outRect.bottom = BaseAppUtil.dpToPx(context, 10);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(context, 10);
                }
            }
        });
        adapter = new MultiTypeAdapter(items);
        adapter.register(GoodsModelNew.class, new MyTransactionDynamicProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Called after the adapter and listener are set, because the first load reports its result
        // through both.
        refreshLayout.refresh();
        rclv_transaction_dynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The threshold is checked before this call's dy is added, so the event fires on
                // the callback after the sum passes the slop. For example, with a slop of 8 and
                // downward steps of 5, 5, 5, the sum is 10 after the second step and the hide is
                // posted on the third.
                if (scrollDistance < -ViewConfiguration.getTouchSlop()
                        && !bottomViewVisible) {
                    EventBus.getDefault().post(new DealBottomViewEvent(true));
                    scrollDistance = 0;
                    bottomViewVisible = true;
                } else if (scrollDistance > ViewConfiguration.getTouchSlop()
                        && bottomViewVisible) {
                    EventBus.getDefault().post(new DealBottomViewEvent(false));
                    scrollDistance = 0;
                    bottomViewVisible = false;
                }
                // Scrolling against the pending direction is ignored rather than subtracted, so
                // partial progress toward a flip is kept until it is reached.
                if ((dy > 0 && bottomViewVisible)
                        || (dy < 0 && !bottomViewVisible)) {
                    scrollDistance += dy;
                }
            }
        });
    }
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("deal/account/transactionList");
        // A refresh starts the cursor over, so no lastId is sent for the first page.
        if(page == 1){
            lastId = "";
        }
        if (!TextUtils.isEmpty(lastId)) {
            params.put("lastId",lastId);
        }
        params.put("limit", pageSize);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("deal/account/transactionList"), new HttpJsonCallBackDialog<TransactionDynamicResultBean>() {

            @Override
            public void onDataFailure(int code, final String msg, String rawData) {
                refreshLayout.resultLoadData(items, new ArrayList(), null);
            }

            @Override
            public void onDataSuccess(TransactionDynamicResultBean data) {
                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    // Saved as the cursor for the next page's request.
                    lastId = String.valueOf(data.getData().getLastId());
                    // A short first page, for example 12 entries against a limit of 20, is
                    // reported as the only page. Any other non-empty page is reported with
                    // Integer.MAX_VALUE, since cursor paging gives no total count.
                    if (page == 1 && data.getData().getList().size() < pageSize) {
                        refreshLayout.resultLoadData(items, data.getData().getList(), 1);
                    } else {
                        refreshLayout.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                    }
                } else {
                    // An empty response reports page - 1 as the last page number. For example, an
                    // empty page 3 gives 2.
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(int errCode, final String msg, String rawData) {
                // A transport failure passes a null list, unlike onDataFailure's empty list.
                refreshLayout.resultLoadData(items, null, null);
            }
        });
    }
}
