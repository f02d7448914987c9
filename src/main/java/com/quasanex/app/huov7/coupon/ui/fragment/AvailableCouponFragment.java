/*
 * Lists the coupons the user can claim now, in a list that supports pull to refresh and paged
 * loading. setupList() builds the RecyclerView, registers row providers for coupons and for the
 * empty state, and hands the adapter and this listener to the refresh helper. Each page request
 * sends the last seen id and a page size. The reply moves lastId forward, fills in missing colors,
 * tags the rows and posts both coupon counts on the EventBus. lastId is state shared across calls,
 * so pages have to be requested in order.
 */
package com.quasanex.app.huov7.coupon.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quasanex.app.huov7.coupon.model.CouponCountEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 可领券
 */
public class AvailableCouponFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Items items = new Items();
    MultiTypeAdapter adapter;
    CouponProvider provider;
    BaseRefreshLayout refreshHelper;

    /**
     * Cursor the server returns with each page and that is sent back with the next request; 0
     * means start from the first page.
     */
    private long lastId;
    /**
     * Number of rows asked for in each request; a first page shorter than this ends paging.
     */
    private int pageSize = 20;

    public static AvailableCouponFragment newInstance() {
        AvailableCouponFragment fragment = new AvailableCouponFragment();
        return fragment;
    }

    /**
     * Reads swrefresh and recyclerView, so it must run after those views are bound. refresh() is
     * called only after the adapter and listener have been set on the helper.
     */
    private void setupList() {
        this.refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets 16 dp of space below it, and only the first row also gets 20 dp
                // above, so the list starts clear of the top edge.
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
        // The layout comes from the app module's R class, while the bound view ids come from the
        // other imported R class.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_coupon_list);
        setupList();
    }

    @Override
    public void getPageData(final int refreshMode) {
        // page 1 restarts the list from the beginning
        if (refreshMode == 1) {
            lastId = 0;
        }
        // The request body is the cursor and page size turned into JSON by Gson, and the same
        // HttpParamsBuild also supplies the auth key passed to the callback.
        CouponRequestBean bean = new CouponRequestBean(lastId, pageSize);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<CouponResultBean> httpCallback = new HttpCallbackDecode<CouponResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CouponResultBean data) {
                // A reply that has a list updates lastId and the counts even when the list is
                // empty; a null reply or a null list goes straight to the empty state.
                if (data != null && data.getList() != null){
                    lastId = data.getLastId();
                    int canUseCount = data.getAvailableCount();
                    int cantUseCount = data.getUnavailableCount();
                    //所有数量同步
                    EventBus.getDefault().post(new CouponCountEvent(canUseCount,cantUseCount));
                    if (data.getList().size() > 0){
                        for (CouponBean couponBean : data.getList()){
                            if (TextUtils.isEmpty(couponBean.getBgColor())){
                                // Coupons that have no background color fall back to a fixed
                                // default.
                                couponBean.setBgColor("#e84768");
                            }
                            couponBean.setType(1);//1为可领券,2为不可领券
                        }
                        // a short first page means there is nothing more to load
                        if (refreshMode == 1 && data.getList().size() < pageSize) {
                            refreshHelper.resultLoadData(items, data.getList(), 1);
                        } else {
                            // Every later page and every full first page pass Integer.MAX_VALUE.
                            // For example, with pageSize 20 a first page of 20 rows takes this
                            // branch, while a first page of 12 passes 1.
                            refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                        }
                    }else {
                        // An empty list shows the empty-state row with a fixed message and
                        // background color.
                        CommonUtil.showEmpty(refreshMode, items, "\u4eb2\uff0c\u6ca1\u6709\u53d1\u73b0\u4efb\u4f55\u4f18\u60e0\u5238\u54e6", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                    }
                }else {
                    CommonUtil.showEmpty(refreshMode, items, "\u4eb2\uff0c\u6ca1\u6709\u53d1\u73b0\u4efb\u4f55\u4f18\u60e0\u5238\u54e6", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                // The base callback's own failure handling runs first, and then the list shows its
                // load-failed state for this refreshMode.
                super.onFailure(errCode, msg);
                CommonUtil.showLoadFailed(refreshMode, items, com.quasanex.app.huov7.R.color.color_f3f3ff, refreshHelper);
            }
        };
        // Error toasts stay on, while the loading indicator and its cancel option are turned off.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("coupon/myAvailableListV2"), paramsBuild.getHttpParams(), httpCallback);
    }
}
