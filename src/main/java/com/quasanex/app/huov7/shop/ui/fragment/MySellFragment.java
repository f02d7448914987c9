/*
 * Shows the signed-in user's items for sale in a paged, pull-to-refresh list. The refresh helper
 * built in initViews drives getPageData, which fetches ten items at a time by a lastId cursor and
 * the current status filter, and writes results or an empty notice into the shared items list.
 * Each non-null response also rebuilds the shared SdkConstant.sellTypeBeans list from the
 * per-status counts and posts a MyDealCountEvent. Login, logout, price-edit, sell and update
 * events from EventBus re-run the first page, and scrolling posts DealBottomViewEvent to show or
 * hide a bottom view.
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
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.shop.adapter.MySellProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent;
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.model.MyDealCountEvent;
import com.quasanex.app.huov7.shop.model.MySellGoodsDataBean;
import com.quasanex.app.huov7.shop.model.MySellGoodsRequestBean;
import com.quasanex.app.huov7.shop.model.MySellUpdateEvent;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.model.SellSmallAccountSuccessEvent;
import com.quasanex.app.huov7.shop.model.SellTypeBean;
import com.quasanex.app.huov7.shop.model.UpdateMyTransactionDataEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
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

/**
 出售
 */
public class MySellFragment extends AutoLazyFragment implements AdvRefreshListener{
    @BindView(com.jisheng.yxq.R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rclv_my_sell)
    RecyclerView rclv_my_sell;

    /**
     * Backing list for the adapter; refreshLayout.resultLoadData and CommonUtil.showEmpty write
     * into it.
     */
    Items items = new Items();
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    private MySellProvider sellProvider;
    /**
     * Paging cursor from the server; cleared for page 1 and sent only when non-empty.
     */
    private String lastId;
    /**
     * Status filter sent with every list request; starts at 0 and is replaced by MySellUpdateEvent
     * before it refreshes.
     */
    private int status = 0;
    /**
     * Static, so every instance shares it; set from user/info and reset to an empty string on
     * logout.
     */
    public  static String userMobile;//用户手机
    /**
     * Scroll accumulated toward flipping the bottom view, reset to 0 after each flip.
     */
    private int scrollDistance;
    private boolean bottomViewVisible = true;
    /**
     * Hands the result to sellProvider, so it must run after initViews has created it; no toast or
     * loading dialog is shown.
     */
    private void loadSellConfig() {

        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SellConfBean.DataBean> httpCallback = new
                HttpCallbackDecode<SellConfBean.DataBean>(getContext(),httpParamsBuild.getAuthkey(),true)
                {
            @Override
            public void onDataSuccess(SellConfBean.DataBean data) {
                sellProvider.setSellConfig(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
            }

                    @Override
                    public void onDataSuccess(SellConfBean.DataBean data, String message, String des) {
                        super.onDataSuccess(data, message, des);
                    }
                };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("deal/account/sellconf"), httpParamsBuild.getHttpParams(), httpCallback);
    }
    /**
     * On failure userMobile keeps its previous value.
     */
    private void loadUserInfo() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<UserInfoResultBean> httpCallback = new
                HttpCallbackDecode<UserInfoResultBean>(getActivity(),httpParamsBuild.getAuthkey(),true)
                {
                    @Override
                    public void onDataSuccess(UserInfoResultBean data) {

                        if (data != null) {
                            userMobile = data.getMobile();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/info"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    private void initViews() {
        refreshLayout = new MVCSwipeRefreshHelper(swiperefresh);
        rclv_my_sell.setLayoutManager(new MyLinearLayoutManager(context));
        rclv_my_sell.setItemAnimator(new RecyclerViewNoAnimator());
        // Puts 10dp under every item and another 10dp above the first, so the list starts with the
        // same gap as between items.
        rclv_my_sell.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(context,10);
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.top = BaseAppUtil.dpToPx(context,10);
                }
            }
        });
        adapter = new MultiTypeAdapter(items);
        sellProvider = new MySellProvider(refreshLayout);
        adapter.register(GoodsModelNew.class, sellProvider);
        adapter.register(EmptyBean.class,new EmptyProvider(refreshLayout));
        // The listener is set before refresh() so the first page request comes back through
        // getPageData.
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
        // Shows or hides the bottom view with hysteresis. Example with touchSlop 8 while visible:
        // downward dy of 5 gives 5, then 10; on the next event 10 > 8, so the hide event posts,
        // the distance resets to 0 and the state flips. The check runs before dy is added, so the
        // flip comes one event after the threshold is crossed.
        rclv_my_sell.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int touchSlop = ViewConfiguration.getTouchSlop();
                if (scrollDistance < -touchSlop && !bottomViewVisible) {
                    // 上滑
                    EventBus.getDefault().post(new DealBottomViewEvent(true));
                    scrollDistance = 0;
                    bottomViewVisible = true;
                } else if (scrollDistance > touchSlop && bottomViewVisible) {
                    // 下滑
                    EventBus.getDefault().post(new DealBottomViewEvent(false));
                    scrollDistance = 0;
                    bottomViewVisible = false;
                }

                // Only movement toward the other state counts; scrolling back the other way is
                // ignored, not subtracted.
                if ((dy > 0 && bottomViewVisible) || (dy < 0 && !bottomViewVisible)) {
                    scrollDistance += dy;
                }
            }
        });

        // Config and mobile are only loaded for a signed-in user; the list refresh above runs
        // either way.
        AuthLoginUtil.getInstance().checkIsLogin(context , new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onSuccess() {
                loadSellConfig();
                loadUserInfo();
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String msg) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(msg)) {
            loadSellConfig();
            refreshLayout.refresh();
            loadUserInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditGoodsPriceEvent(EditGoodsPriceEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        if (refreshLayout != null) {
            // tipShown is passed into the list callback in getPageData, so it is set before the
            // refresh that uses it.
            MyTransactionFragment.tipShown = true;
            refreshLayout.refresh();
            userMobile = "";
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMySellUpdateEvent(MySellUpdateEvent event) {
        // Stored first so the refresh requests the new status.
        status = event.getStatus();
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellSmallAccountSuccessEvent(SellSmallAccountSuccessEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMyTransactionDataEvent(UpdateMyTransactionDataEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedState) {
        super.onCreateViewLazy(savedState);
        setContentView(R.layout.fragment_my_sell);
        // Registration happens here in lazy init and is undone in onDestroyViewLazy, so events only
        // arrive while the view exists.
        EventBus.getDefault().register(this);
        // initViews uses the bound views, so it runs after setContentView.
        initViews();

    }
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the page number to load; page 1 starts over from an empty cursor.
     */
    @Override
    public void getPageData(final int page) {
        MySellGoodsRequestBean requestBean = new MySellGoodsRequestBean();
        if (page == 1) {
            lastId = "";
        }
        if (!TextUtils.isEmpty(lastId)) {
            requestBean.setLastId(lastId);
        }
        requestBean.setLimit(10);
        requestBean.setStatus(this.status);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MySellGoodsDataBean> httpCallback = new
                HttpCallbackDecode<MySellGoodsDataBean>(getContext(),
                httpParamsBuild.getAuthkey(),
                MyTransactionFragment.tipShown) {
                    @Override
                    public void onDataSuccess(MySellGoodsDataBean data, String message, String des) {
                        super.onDataSuccess(data, message, des);
                        if (data != null) {
                            if (data.getList() != null && data.getList().size() > 0) {
                                // The cursor only moves when the page held items, so an empty page
                                // leaves it for the next try.
                                lastId = data.getLastId();
                                // The third argument marks the last page known to hold data. A
                                // first page of 4 items passes 1; full pages pass
                                // Integer.MAX_VALUE so loading can go on; an empty page 3 passes
                                // 2.
                                if (page == 1 && data.getList().size() < 10) {
                                    refreshLayout.resultLoadData(items, data.getList(), 1);
                                } else {
                                    refreshLayout.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                                }
                            } else {
                                if (page == 1) {
                                    CommonUtil.showEmpty(items, "亲，没有发现任何记录哦", R.color.white, refreshLayout);
                                } else {
                                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                                }
                            }
                            // Cleared on every non-null response; if the statistics map is empty
                            // the list stays empty and no count event posts.
                            SdkConstant.sellTypeBeans.clear();
                            // Gson parses untyped JSON objects into LinkedTreeMap with numbers as
                            // Double, which is why values are cast to Double and truncated to int
                            // (3.0 gives 3).
                            LinkedTreeMap mTreeMap = (LinkedTreeMap)data.getDataStatistics();
                            if(mTreeMap != null && mTreeMap.size() > 0){
                                int total = 0;
                                int sellTotal = 0;
                                for (Object o : mTreeMap.entrySet()) {
                                    Map.Entry entry = (Map.Entry) o;
                                    // Key "7" is not listed; its count becomes sellTotal. Every
                                    // other key gets a bean and adds to total.
                                    if(!entry.getKey().equals("7")){
                                        SellTypeBean sellTypeBean = new SellTypeBean();
                                        sellTypeBean.setId(Integer.valueOf((String)entry.getKey()));
                                        sellTypeBean.setCount(Double.valueOf((Double) entry.getValue()).intValue());
                                        total += sellTypeBean.getCount();
                                        // Keys other than "1" to "6" keep the name and sort the
                                        // bean starts with.
                                        switch ((String) entry.getKey()) {
                                            case "1": //待审核
                                                sellTypeBean.setName("待审核");
                                                sellTypeBean.setSort(1);
                                                break;
                                            case "2": //出售中
                                                sellTypeBean.setName("出售中");
                                                sellTypeBean.setSort(5);
                                                break;
                                            case "3": //已下架
                                                sellTypeBean.setName("已下架");
                                                sellTypeBean.setSort(4);
                                                break;
                                            case "4": //已出售
                                                sellTypeBean.setName("已出售");
                                                sellTypeBean.setSort(6);
                                                break;
                                            case "5": //审核失败
                                                sellTypeBean.setName("审核失败");
                                                sellTypeBean.setSort(2);
                                                break;
                                            case "6": //审核中
                                                sellTypeBean.setName("审核中");
                                                sellTypeBean.setSort(3);
                                                break;
                                        }
                                        SdkConstant.sellTypeBeans.add(sellTypeBean);
                                    }else {
                                        sellTotal = Double.valueOf((Double) entry.getValue()).intValue();
                                    }
                                }
                                // A summary bean with id 0 and sort 0 holds the total. Example:
                                // counts 2,3,1,4,0,1 for keys 1 to 6 and 9 for key 7 give total 11
                                // and sellTotal 9; sorting by sort gives the order summary, 1, 5,
                                // 6, 3, 2, 4.
                                SdkConstant.sellTypeBeans.add(0,new SellTypeBean(0,"出售",total,0));
                                Collections.sort(SdkConstant.sellTypeBeans, new Comparator<SellTypeBean>() {
                                    @Override
                                    public int compare(SellTypeBean LHS, SellTypeBean RHS) {
                                        return LHS.getSort() - RHS.getSort();
                                    }
                                });
                                // Carries both totals to any subscriber, on every response with
                                // statistics.
                                EventBus.getDefault().post(new MyDealCountEvent(total,sellTotal));
                                L.log(TAG,SdkConstant.sellTypeBeans);

                            }
                        } else {
                            // A null body is handled like an empty list.
                            if (page == 1) {
                                CommonUtil.showEmpty(items, "亲，没有发现任何记录哦", R.color.white, refreshLayout);
                            } else {
                                refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                            }
                        }
                    }
                    @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                // Any failure on page 1 shows the not-logged-in notice, whatever the code; later
                // pages pass page - 1 as above.
                if (page == 1) {
                    CommonUtil.showEmpty(items, "您还未登录，无法获取出售记录", refreshLayout);
                } else {
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

                    @Override
                    public void onDataSuccess(MySellGoodsDataBean data) {
                    }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        // The list uses buildUrlV8 while the config and user calls use buildUrl.
        RxVolley.post(AppApi.buildUrlV8("deal/account/mineSellList"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
