/*
 * Shows a paged, pull-to-refresh list of exchanged gifts, backed by a MultiTypeAdapter over the
 * items list. initView builds the list and an MVCSwipeRefreshHelper, registers this fragment as
 * that helper's AdvRefreshListener, and starts a refresh. getPageData is the listener method: it
 * posts a cursor request to gift/memGiftCardList and hands the result back to the helper. Paging
 * uses a cursor, so lastId from each response feeds the next request, and page 1 resets it to 0.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MyGiftListRequest;
import com.quasanex.app.huov7.provider.MineExchangeGiftViewProvider;
import com.quasanex.app.huov7.task.model.MineExchangeGiftBean;
import com.quasanex.app.huov7.task.model.MineExchangeGiftResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineExchangeGiftFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * Paging cursor: set to 0 for page 1 and replaced by the lastId of each non-null response; it
     * stays null until the first getPageData call.
     */
    private Long lastId;
    /**
     * Sent as the request size and compared with the size of the first page to detect a short
     * result.
     */
    private int pageSize = 20;

    private void initView() {
        swrefresh.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.bg_comm));
        recyclerView.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.bg_comm));


        // Created before the adapter because EmptyProvider is given this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Converts 15dp to pixels. Every item gets a bottom gap and only position 0 also
                // gets a top gap, so neighbouring items are 15dp apart, not 30dp.
                int space = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                outRect.bottom = space;
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space;
                }
            }
        });
        adapter = new MultiTypeAdapter(items);
        adapter.register(MineExchangeGiftBean.class, new MineExchangeGiftViewProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called last, after the adapter and listener are set on the helper.
        refreshHelper.refresh();
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_comm_list);
        initView();
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 restarts from cursor 0. Later pages reuse the lastId of the previous response, so
        // pages only make sense when requested in order.
        if (page == 1) {
            lastId = 0L;
        }
        MyGiftListRequest request = new MyGiftListRequest(lastId, pageSize);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        // The callback gets the auth key from the same paramsBuild that produced the posted
        // params.
        HttpCallbackDecode<MineExchangeGiftResultBean> callback = new HttpCallbackDecode<MineExchangeGiftResultBean>(getActivity(), paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MineExchangeGiftResultBean data) {
                Log.e(MineExchangeGiftFragment.this.TAG, "我的礼品列表: " + (data == null ? "" : data.toString()));
                if (data != null && data.getList() != null) {
                    // The cursor is updated even when the returned list is empty.
                    lastId = data.getLastId();
                    if (data.getList().size() > 0) {

                        // On a short first page, for example 12 items when pageSize is 20, the
                        // helper gets 1. In every other case, such as a full page of 20 or any
                        // later page, it gets Integer.MAX_VALUE.
                        if (page == 1 && data.getList().size() < pageSize) {
                            refreshHelper.resultLoadData(items, data.getList(), 1);
                        } else {
                            refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                        }
                    } else {
                        // An empty first page shows the placeholder message with a colour. An
                        // empty later page passes an empty list with page - 1, for example page 3
                        // gives 2.
                        if (page == 1) {
                            CommonUtil.showEmpty(page, items, "亲，您没有抢购过礼品哦"
                            ,com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                        } else {
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }
                } else {
                    // Null data or a null list follows the same page split, but the placeholder
                    // has no colour argument.
                    if (page == 1) {
                        CommonUtil.showEmpty(page, items, "亲，您没有抢购过礼品哦", refreshHelper);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // The current page number is passed so CommonUtil can choose how to show the
                // failure.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("gift/memGiftCardList"), paramsBuild.getHttpParams(), callback);
    }
}
