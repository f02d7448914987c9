/*
 * Lists the coupons the user cannot claim now, with the same list setup, row spacing and cursor
 * paging as the available list but a different endpoint. getPageData() sends lastId and pageSize.
 * A reply with rows moves lastId forward, tags each coupon with type 2 and hands the rows to the
 * refresh helper. Unlike the available list, it posts no count event and keeps coupon colors as
 * they arrive.
 */
package com.quasanex.app.huov7.coupon.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.coupon.adapter.CouponProvider;
import com.quasanex.app.huov7.coupon.model.CouponBean;
import com.quasanex.app.huov7.coupon.model.CouponRequestBean;
import com.quasanex.app.huov7.coupon.model.CouponResultBean;
import com.quasanex.app.huov7.http.AppApi;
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

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 不可领券
 */
public class UnavailableCouponFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Items items = new Items();
    MultiTypeAdapter adapter;
    CouponProvider provider;
    BaseRefreshLayout refreshHelper;

    /**
     * Paging cursor taken from the last reply, and set back to 0 when refreshMode is 1.
     */
    private long lastId;
    private int pageSize = 20;

    public static UnavailableCouponFragment newInstance() {
        UnavailableCouponFragment fragment = new UnavailableCouponFragment();
        return fragment;
    }

    /**
     * The views must already be bound. The helper is created first because both EmptyProvider and
     * the adapter setup use it.
     */
    private void setupList() {
        this.refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets 16 dp of space below it, plus 20 dp above the first row.
                int padding = BaseAppUtil.dpToPx(mContext, 16f);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(mContext, 20f);
                }
                outRect.bottom = padding;
            }
        });
        //绑定的过程
        adapter = new MultiTypeAdapter(items);
        adapter.register(CouponBean.class, this.provider = new CouponProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_coupon_list);
        setupList();
    }

    @Override
    public void getPageData(final int refreshMode) {
        // page 1 restarts the list from the beginning
        if (refreshMode == 1) {
            lastId = 0;
        }
        CouponRequestBean bean = new CouponRequestBean(lastId, pageSize);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<CouponResultBean> httpCallback = new HttpCallbackDecode<CouponResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CouponResultBean data) {
                // A null reply, a null list and an empty list all go to the empty state. lastId
                // moves forward only when rows arrive, so an empty reply leaves the cursor where
                // it was.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    lastId = data.getLastId();
                    for (CouponBean couponBean : data.getList()){
                        couponBean.setType(2);//1为可领券,2为不可领券
                    }
                    // a short first page means there is nothing more to load
                    if (refreshMode == 1 && data.getList().size() < pageSize) {
                        // For example, with pageSize 20 a first page of 7 rows passes 1, while a
                        // full first page or any later page passes Integer.MAX_VALUE.
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                    }
                } else {
                    CommonUtil.showEmpty(refreshMode, items, "\u4eb2\uff0c\u6ca1\u6709\u53d1\u73b0\u4efb\u4f55\u4f18\u60e0\u5238\u54e6", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                // A failure shows the load-failed state with the same background color as the
                // empty state.
                CommonUtil.showLoadFailed(refreshMode, items, com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // Error toasts stay on, while the loading indicator and its cancel option are off.
        httpCallback.setShowLoading(false);
        // Posts to the unavailable-list endpoint, and the reply is read as the same
        // CouponResultBean type the available list uses.
        RxVolley.post(AppApi.buildUrl("coupon/myUnavailableListV2"), paramsBuild.getHttpParams(), httpCallback);
    }
}
