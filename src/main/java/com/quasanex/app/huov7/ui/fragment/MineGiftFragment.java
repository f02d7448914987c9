/*
 * Shows a paged, pull-to-refresh list of received gift packs, built the same way as the
 * exchanged-gift list. initView wires an MVCSwipeRefreshHelper to the adapter with this fragment
 * as its AdvRefreshListener and starts a refresh. getPageData posts a cursor request to
 * gameGift/memGiftList, then passes the result to the helper or to CommonUtil's empty and failure
 * views. The lastId field carries the cursor from one response to the next request, and page 1
 * resets it to 0.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MyGiftListRequest;
import com.quasanex.app.huov7.model.MyGiftResultBean;
import com.quasanex.app.huov7.model.MygiftListBean;
import com.quasanex.app.huov7.provider.MineGiftViewProvider;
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
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MineGiftFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    private List<MygiftListBean> giftList = new ArrayList<>();
    /**
     * Paging cursor: 0 for page 1, then the lastId of the latest non-null response; null before
     * the first load.
     */
    private Long lastId;
    /**
     * Request size, and the threshold that marks a first page as short.
     */
    private int pageSize = 20;

    private void initView() {

        swrefresh.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.bg_comm));
        recyclerView.setBackgroundColor(getResources().getColor(com.quasanex.app.huov7.R.color.bg_comm));

        Bundle args = getArguments();
        if(args!=null){
            boolean requestTopSplit = args.getBoolean("requestTopSplit");
            boolean showRank = args.getBoolean("showRank");
        }

        // Built before the adapter registrations because EmptyProvider is given this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(MygiftListBean.class, new MineGiftViewProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs only after the adapter and listener are set on the helper.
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
        // Page 1 resets the cursor to 0 so the list starts from the beginning.
        if (page == 1) {
            giftList.clear();
            lastId = 0L;
        }
        MyGiftListRequest request = new MyGiftListRequest(lastId, pageSize);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<MyGiftResultBean> callback = new HttpCallbackDecode<MyGiftResultBean>(getActivity(), paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyGiftResultBean data) {
                Log.e(MineGiftFragment.this.TAG, "我的礼包列表: " + (data == null ? "" : data.toString()));
                if (data != null && data.getList() != null) {
                    // The cursor advances even when the returned list is empty.
                    lastId = data.getLastId();
                    if (data.getList().size() > 0) {
                        giftList.addAll(data.getList());
                        // For example, 8 items on page 1 with pageSize 20 sends 1 to the helper. A
                        // full page, or any later page, sends Integer.MAX_VALUE.
                        if (page == 1 && data.getList().size() < pageSize) {
                            refreshHelper.resultLoadData(items, data.getList(), 1);
                        } else {
                            refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                        }
                    } else {
                        // An empty list calls showEmpty on any page, passing the current page and
                        // a colour, without the page - 1 path used for null data.
                        CommonUtil.showEmpty(page, items, "亲，您没有领取过礼包哦"
                                , com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                    }
                } else {
                    // Null data or a null list shows the placeholder on page 1. On later pages it
                    // passes an empty list with page - 1, for example page 2 gives 1.
                    if (page == 1) {
                        CommonUtil.showEmpty(page, items, "亲，您没有领取过礼包哦", refreshHelper);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // The page number lets CommonUtil choose how to show the failure.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posted to gameGift/memGiftList, with the URL built by AppApi.buildUrl.
        RxVolley.post(AppApi.buildUrl("gameGift/memGiftList"), paramsBuild.getHttpParams(), callback);
    }
}
