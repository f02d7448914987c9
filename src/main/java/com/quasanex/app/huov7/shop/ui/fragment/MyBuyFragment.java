/*
 * Shows a paged list of goods fetched from the "deal/account/buy_list" endpoint, ten per page, in
 * a RecyclerView that is driven by a swipe-refresh helper, which calls back into getPageData. Each
 * non-empty page copies the response's sell limits onto every item. It also rebuilds the static
 * SdkConstant.sellTypeBeans list from the response's statistics map and posts the totals as a
 * MyDealCountEvent. Scrolling past the touch slop posts DealBottomViewEvent to hide or show a
 * bottom tab bar. String, logout and pay-result events each trigger a refresh, and they arrive
 * only between onCreateViewLazy and onDestroyViewLazy, while the fragment is registered with
 * EventBus.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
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
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.shop.adapter.MyBuyProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.MyDealAllGoodsBean;
import com.quasanex.app.huov7.shop.model.MyDealCountEvent;
import com.quasanex.app.huov7.shop.model.SellTypeBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBuyFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Assigned by MyBuyFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(com.jisheng.yxq.R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rclv_my_buy)
    RecyclerView rclv_my_buy;
    MultiTypeAdapter adapter;
    /**
     * Shared by the adapter and the refresh helper; resultLoadData and CommonUtil.showEmpty both
     * write into this same list.
     */
    Items items = new Items();
    /**
     * Created in initViews; the event handlers check it for null because it stays null until then.
     */
    BaseRefreshLayout refreshLayout;
    /**
     * 滚动距离
     */
    private int scrollOffset;
    /**
     * 底部tab布局的显示状态
     */
    private boolean bottomVisible = true;

    /**
     * Needs both bound views, so it must run after setContentView; it ends by starting the first
     * load through refresh().
     */
    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swiperefresh);
        rclv_my_buy.setLayoutManager(new MyLinearLayoutManager(context));
        rclv_my_buy.setItemAnimator(new RecyclerViewNoAnimator());
        rclv_my_buy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // The first item gets 10dp above it and every item gets 10dp below, so each gap
                // between items is exactly 10dp rather than 20dp.
                int dp10 = BaseAppUtil.dpToPx(context, 10.0F);

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = dp10;
                }
                outRect.bottom = dp10;
            }
        });

        adapter = new MultiTypeAdapter(items);
        // Each model class maps to its own provider: GoodsBean rows for data, EmptyBean for the
        // empty placeholder.
        adapter.register(GoodsBean.class, new MyBuyProvider(refreshLayout));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        refreshLayout.setAdapter(adapter);
        // The listener is set before refresh() so that the load started on the next line can reach
        // getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();

        //监听滑动
        rclv_my_buy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is tested before the current dy is added, so a flip happens on the
                // callback after the slop is crossed. For example, with a slop of 8 and a visible
                // bar, dy values 5, 5, 1 give offsets 5, then 10, and the third callback sees 10 >
                // 8, hides the bar and resets the offset to 0.
                if (scrollOffset < -ViewConfiguration.getTouchSlop() && !bottomVisible) {
                    EventBus.getDefault().post(new DealBottomViewEvent(true));
                    scrollOffset = 0;
                    bottomVisible = true;
                } else if (scrollOffset > ViewConfiguration.getTouchSlop() && bottomVisible) {
                    EventBus.getDefault().post(new DealBottomViewEvent(false));
                    scrollOffset = 0;
                    bottomVisible = false;
                }
                // Only movement toward a flip is added: down while the bar is visible, up while it
                // is hidden. Scrolling back the other way never reduces the offset.
                if ((dy > 0 && bottomVisible) || (dy < 0 && !bottomVisible)) {
                    scrollOffset += dy;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String message) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (refreshLayout != null) {
            // This static flag is passed into every later HttpCallbackDecode that getPageData
            // builds.
            MyTransactionFragment.tipShown = true;
            refreshLayout.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_my_buy);

        // Registered here and unregistered in onDestroyViewLazy, so events arrive only while the lazy
        // view exists.
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    public void getPageData(final int page) {
        // The request body is the page number plus a fixed offset of 10, serialized to JSON; the
        // same builder supplies the authkey handed to the callback.
        CommPageRequstBean pageRequstBean = new CommPageRequstBean();
        pageRequstBean.setPage(page);
        pageRequstBean.setOffset(10);
        HttpParamsBuild buildData = new HttpParamsBuild(GsonUtil.getGson().toJson(pageRequstBean));

        HttpCallbackDecode<MyDealAllGoodsBean.DataBean> httpCallback = new HttpCallbackDecode<
                MyDealAllGoodsBean.DataBean>(getContext(), buildData.getAuthkey(), MyTransactionFragment.tipShown) {
            @Override
            public void onDataSuccess(MyDealAllGoodsBean.DataBean data, String msg, String rebackAll) {
                super.onDataSuccess(data, msg, rebackAll);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // Rounds up so a partial page still counts; a count of 25 gives ceil(2.5) = 3
                    // pages.
                    int pageCount = (int) Math.ceil(data.getCount() / 10.0);

                    // The sell limits arrive once per response, but each item carries its own
                    // copy.
                    for (GoodsBean item : data.getList()) {
                        item.setAmountLeast(data.getSell_amount_least());
                        item.setCostLeast(data.getSell_cost_least());
                        item.setCostRate(data.getSell_cost_rate());
                    }
                    refreshLayout.resultLoadData(items, data.getList(), pageCount);

                    // The static list is cleared and rebuilt on every non-empty page, later pages
                    // included, so it always reflects the most recent response.
                    SdkConstant.sellTypeBeans.clear();
                    int countAll = 0;
                    int countSeven = 0;
                    // Relies on Gson having parsed the untyped map as a LinkedTreeMap of Doubles;
                    // any other runtime type throws ClassCastException.
                    LinkedTreeMap<String, Double> dataStatistics = (LinkedTreeMap<String, Double>) data.getDataStatistics();
                    for (Map.Entry<String, Double> entry : dataStatistics.entrySet()) {
                        // Key "7" is counted apart from the others; it is left out of both
                        // countAll and the list.
                        if (!entry.getKey().equals("7")) {
                            SellTypeBean sellTypeBean = new SellTypeBean();
                            // A key that is not numeric throws NumberFormatException here.
                            sellTypeBean.setId(Integer.valueOf(entry.getKey()));
                            // The JSON numbers come back as Doubles and are truncated, so 3.0
                            // becomes 3.
                            sellTypeBean.setCount(Double.valueOf(entry.getValue()).intValue());
                            countAll += sellTypeBean.getCount();
                            // A key outside 1–6 is still added, but without a name or sort value.
                            switch (entry.getKey()) {
                                case "1":
                                    sellTypeBean.setName("待审核");
                                    sellTypeBean.setSort(1);
                                    break;
                                case "2":
                                    sellTypeBean.setName("出售中");
                                    sellTypeBean.setSort(5);
                                    break;
                                case "3":
                                    sellTypeBean.setName("已下架");
                                    sellTypeBean.setSort(4);
                                    break;
                                case "4":
                                    sellTypeBean.setName("已出售");
                                    sellTypeBean.setSort(6);
                                    break;
                                case "5":
                                    sellTypeBean.setName("审核失败");
                                    sellTypeBean.setSort(2);
                                    break;
                                case "6":
                                    sellTypeBean.setName("审核中");
                                    sellTypeBean.setSort(3);
                                    break;
                            }
                            SdkConstant.sellTypeBeans.add(sellTypeBean);
                        } else {
                            countSeven = Double.valueOf(entry.getValue()).intValue();
                        }
                    }
                    // The total entry has id 0 and sort 0, so it leads the list unless another
                    // entry has a sort of 0 or less.
                    SdkConstant.sellTypeBeans.add(0, new SellTypeBean(0, "出售", countAll, 0));
                    // Sorting ascending gives ids 1, 5, 6, 3, 2, 4 after the total, because their
                    // sort values are 1 through 6.
                    Collections.sort(SdkConstant.sellTypeBeans, new Comparator<SellTypeBean>() {
                        @Override
                        public int compare(SellTypeBean o1, SellTypeBean o2) {
                            return o1.getSort() - o2.getSort();
                        }
                    });

                    //发送出售记录总数和状态为7的数量
                    EventBus.getDefault().post(new MyDealCountEvent(countAll, countSeven));

                } else {
                    // An empty first page shows the placeholder. An empty later page reports page
                    // - 1 as the page count; an empty page 3, for example, reports 2.
                    if (page == 1) {
                        CommonUtil.showEmpty(items, "亲，没有发现任何记录哦", R.color.white, refreshLayout);
                    } else {
                        refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onDataSuccess(MyDealAllGoodsBean.DataBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(MyBuyFragment.this.TAG, code + " " + msg);
                // Whatever the failure code, page 1 shows the not-logged-in placeholder, and later
                // pages get the same page - 1 handling as an empty response.
                if (page == 1) {
                    CommonUtil.showEmpty(items, "您还未登录，无法获取购买记录", refreshLayout);
                } else {
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }
        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading indicator appears, because the refresh helper already gives progress
        // feedback.
        httpCallback.setShowLoading(false);

        // POSTs the built params; the reply reaches httpCallback through onDataSuccess or
        // onFailure.
        RxVolley.post(AppApi.buildUrl("deal/account/buy_list"), buildData.getHttpParams(), httpCallback);
    }
}
