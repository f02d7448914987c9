/*
 * Shows a two-column grid of goods from the "deal/account/sellList" endpoint and reloads it page
 * by page through the refresh helper. Price filters, a type filter and a sort order chosen in a
 * popup are kept in fields and re-sent on every request. Each change clears the list and calls
 * refresh(). Bus events for filters, login, logout and personal-center updates also reload, and
 * scroll direction is posted back out as DealBottomViewEvent. The fragment registers with EventBus
 * when its lazy view is created and unregisters when that view is destroyed.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.shop.adapter.GoodsModelNewProvider;
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent;
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.model.LatestSellGoodsResultBean;
import com.quasanex.app.huov7.shop.ui.GameClassifyItemDecoration;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LatestSellFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.ll_price_sort_container)
    LinearLayout ll_price_sort_container;//价格排序框（布局）
    @BindView(R.id.tv_price_sort)
    TextView tv_price_sort;//排序字样
    @BindView(R.id.iv_price_sort)
    ImageView iv_price_sort;//排序箭头
    @BindView(R.id.ll_empty_container)
    LinearLayout ll_empty_container;//空数据页面
    @BindView(R.id.iv_empty_view)
    ImageView iv_empty_view;//空数据商标
    @BindView(R.id.tv_empty_data)
    TextView tv_empty_data;//无数据文字
    @BindView(com.jisheng.yxq.R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;//刷新布局
    @BindView(R.id.rclv_goods)
    RecyclerView rclv_goods;


    /**
     * Wraps swiperefresh. Paging, load results and empty rows all go through this helper, built in
     * initViews.
     */
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    MyGridLayoutManager layoutManager;
    /**
     * An empty string means default order, and the sort param is then left out. The popup sets
     * "price_asc" or "price_desc".
     */
    private String sortOrder = "";
    /**
     * Sum of dy in the direction that would flip the bottom view's state. It is reset to 0 each
     * time the state flips.
     */
    private int scrollDistance;
    /**
     * The last visibility posted in a DealBottomViewEvent. It starts true, so the first flip can
     * only be a hide.
     */
    private boolean bottomViewVisible = true;
    private PopupWindow sortPopup;//价格排序弹出框

    Items items = new Items();

    /**
     * Sent as the "offset" param. It is also the size a first page is compared with to see if it
     * was short.
     */
    private int pageSize = 20;

    /**
     * Set only from GoodsFilterEvent. Each price bound is sent only when both are non-empty.
     */
    private String minPrice;
    private String maxPrice;
    private String typeId;


    public static LatestSellFragment newInstance() {
        return new LatestSellFragment();
    }

    private void initViews() {

        // Stays hidden from the start. The list's EmptyBean provider, registered below, renders
        // the empty row instead.
        ll_empty_container.setVisibility(View.INVISIBLE);
        refreshLayout = new MVCSwipeRefreshHelper(swiperefresh);
        rclv_goods.setItemAnimator(new RecyclerViewNoAnimator());
        layoutManager = new MyGridLayoutManager(context, 2);
        rclv_goods.addItemDecoration(new GameClassifyItemDecoration(BaseAppUtil.dpToPx(context, 10), 2));
        rclv_goods.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter(items);
        adapter.register(GoodsModelNew.class, new GoodsModelNewProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        // The adapter and listener are attached before refresh() is called, so the refresh runs
        // against this adapter and this fragment.
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();

        //recyclerview的滑轮监听事件
        rclv_goods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check runs before this call's dy is added. A flip therefore fires on the
                // callback after the sum passes the slop. With slop S and the view visible,
                // downward dy values are summed. Once the sum is above S, the next callback posts
                // false and resets.
                if (scrollDistance < -ViewConfiguration.getTouchSlop() && !bottomViewVisible) {
                    //showView
                    EventBus.getDefault().post(new DealBottomViewEvent(true));
                    scrollDistance = 0;
                    bottomViewVisible = true;
                } else if (scrollDistance > ViewConfiguration.getTouchSlop() && bottomViewVisible) {
                    //hideView
                    EventBus.getDefault().post(new DealBottomViewEvent(false));
                    scrollDistance = 0;
                    bottomViewVisible = false;
                }
                // && binds tighter than ||. Only scrolling down while visible, or up while hidden,
                // adds to the sum. Scrolling the other way leaves it unchanged.
                if (dy > 0 && bottomViewVisible || dy < 0 && !bottomViewVisible) {
                    scrollDistance += dy;
                }
            }
        });
        ll_price_sort_container.setOnClickListener(new View.OnClickListener() {//排序框的点击事件
            @Override
            public void onClick(View v) {
                showPriceSortPopup(v);//展示排序框的popwindow
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)) {
            getPageData(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsFilterEvent(GoodsFilterEvent event) {
        minPrice = event.getMinPrice();
        maxPrice = event.getMaxPrice();
        typeId = event.getTypeId();
        // The old rows are dropped and the adapter told before refresh(), so results under the new
        // filter are not shown after stale ones.
        items.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.refresh();
        getView().requestLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        getPageData(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent event) {
        getPageData(1);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_latest_sell);
        // Paired with unregister in onDestroyViewLazy. Registering the same subscriber twice makes
        // EventBus throw, so the two must stay balanced.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("deal/account/sellList");

        params.put("page", page);
        params.put("offset", pageSize);

        // A single price bound on its own is never sent; both must be set.
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            params.put("minPrice", minPrice);
            params.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            params.put("sort", sortOrder);
        }

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("deal/account/sellList"), new HttpJsonCallBackDialog<LatestSellGoodsResultBean>() {

            @Override
            public void onDataSuccess(LatestSellGoodsResultBean result) {
                if (result != null && result.getData()!=null && result.getData().size() > 0) {

                    // Page 1 replaces the list, while later pages are passed on to be appended.
                    if (page == 1) {
                        items.clear();
                    }

                    // Goods show in the two-column grid. The empty state swaps in a linear
                    // manager, and this swaps back once data arrives.
                    if (rclv_goods.getLayoutManager() == null || rclv_goods.getLayoutManager() instanceof MyLinearLayoutManager) {
                        rclv_goods.setLayoutManager(new MyGridLayoutManager(context, 2));
                    }

                    // The third argument is 1 for a short first page and Integer.MAX_VALUE
                    // otherwise. With pageSize 20, a page 1 of 12 items passes 1. A page 1 of 20,
                    // or any later non-empty page, passes Integer.MAX_VALUE.
                    if (page == 1 && result.getData().size() < pageSize) {
                        refreshLayout.resultLoadData(items, result.getData(), 1);
                    } else {
                        refreshLayout.resultLoadData(items, result.getData(), Integer.MAX_VALUE);
                    }

                } else {
                    // No rows came back. On page 1 the list becomes a single empty row in a linear
                    // layout. On later pages an empty list is passed with page - 1, the last page
                    // that held data.
                    if (page == 1) {


                        if (rclv_goods.getLayoutManager() == null || rclv_goods.getLayoutManager() instanceof MyGridLayoutManager) {
                            rclv_goods.setLayoutManager(new MyLinearLayoutManager(context));
                        }
                        CommonUtil.showEmpty
                                (items, "亲，没有发现任何记录哦", R.color.white, refreshLayout);
                    } else {
                        refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String msg, String data) {
                if (page == 1) {

                    // Unlike the success path, rclv_goods is null-checked here. A failure callback
                    // can arrive after the bound views have been cleared.
                    if (rclv_goods != null && (rclv_goods.getLayoutManager() == null || rclv_goods.getLayoutManager() instanceof MyGridLayoutManager)) {
                        rclv_goods.setLayoutManager(new MyLinearLayoutManager(context));
                    }

                    CommonUtil.showEmpty
                            (items, "亲，没有发现任何记录哦", R.color.white, refreshLayout);
                } else {
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int errCode, String msg, String data) {
                // The only call that passes null as the page value.
                refreshLayout.resultLoadData(items, new ArrayList(), null);
            }
        });
    }

    private void showPriceSortPopup(View v) {
        // A new popup is built on every tap. The sortPopup field always refers to the latest one,
        // which is the one the row listeners below dismiss.
        sortPopup = new PopupWindow(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_goods_price_sort, null);
        sortPopup.setContentView(contentView);
        sortPopup.setWidth(BaseAppUtil.dpToPx(context, 120));
        sortPopup.setHeight(BaseAppUtil.dpToPx(context, 160));
        sortPopup.setTouchable(true);
        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);
        // A background drawable is set so the focusable, outside-touchable popup can be dismissed
        // by touches outside it.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        showPopupWindow(sortPopup, v, 0, 0);

        final TextView tv_sort_default = contentView.findViewById(R.id.tv_sort_default);
        final ImageView iv_check_default = contentView.findViewById(R.id.iv_check_default);
        final TextView tv_sort_asc = contentView.findViewById(R.id.tv_sort_asc);
        final ImageView iv_check_asc = contentView.findViewById(R.id.iv_check_asc);
        final TextView tv_sort_desc = contentView.findViewById(R.id.tv_sort_desc);
        final ImageView iv_check_desc = contentView.findViewById(R.id.iv_check_desc);
        View viewFill = contentView.findViewById(R.id.view_fill);

        // The row for the current sortOrder turns red and shows its check mark; the other rows
        // turn gray. An unknown non-empty value matches no branch and leaves the layout's
        // defaults.
        if (TextUtils.isEmpty(sortOrder)) {
            tv_sort_default.setTextColor(getResources().getColor(R.color.color_red_f74c6b));
            tv_sort_asc.setTextColor(getResources().getColor(R.color.text_gray));
            tv_sort_desc.setTextColor(getResources().getColor(R.color.text_gray));
            iv_check_default.setVisibility(View.VISIBLE);
            iv_check_asc.setVisibility(View.INVISIBLE);
            iv_check_desc.setVisibility(View.INVISIBLE);
        } else if (sortOrder.equals("price_asc")) {
            tv_sort_default.setTextColor(getResources().getColor(R.color.text_gray));
            tv_sort_asc.setTextColor(getResources().getColor(R.color.color_red_f74c6b));
            tv_sort_desc.setTextColor(getResources().getColor(R.color.text_gray));
            iv_check_default.setVisibility(View.INVISIBLE);
            iv_check_asc.setVisibility(View.VISIBLE);
            iv_check_desc.setVisibility(View.INVISIBLE);
        } else if (sortOrder.equals("price_desc")) {
            tv_sort_default.setTextColor(getResources().getColor(R.color.text_gray));
            tv_sort_asc.setTextColor(getResources().getColor(R.color.text_gray));
            tv_sort_desc.setTextColor(getResources().getColor(R.color.color_red_f74c6b));
            iv_check_default.setVisibility(View.INVISIBLE);
            iv_check_asc.setVisibility(View.INVISIBLE);
            iv_check_desc.setVisibility(View.VISIBLE);
        }

        tv_sort_default.setOnClickListener(new View.OnClickListener() {//默认排序的点击事件
            @Override
            public void onClick(View v) {
                tv_price_sort.setText("默认排序");
                // Default order uses the same descending arrow icon as "price_desc".
                iv_price_sort.setBackgroundResource(R.mipmap.goods_price_arrow_desc);
                sortOrder = "";
                items.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.refresh();
                sortPopup.dismiss();
            }
        });


        tv_sort_asc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_price_sort.setText("价格升序");
                iv_price_sort.setBackgroundResource(R.mipmap.goods_price_arrow_asc);
                sortOrder = "price_asc";
                items.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.refresh();
                sortPopup.dismiss();
            }
        });


        tv_sort_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_price_sort.setText("价格降序");
                iv_price_sort.setBackgroundResource(R.mipmap.goods_price_arrow_desc);
                sortOrder = "price_desc";
                items.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.refresh();
                sortPopup.dismiss();
            }
        });


        //排序框外部点击事件
        viewFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
            }
        });
    }



    /**
     * On Android N and above, this overrides any height set earlier. The popup then reaches from
     * the anchor's bottom edge to the screen's bottom edge. For example, with a screen 1920 px
     * tall and an anchor whose visible bottom is at 400 px, the height is 1520 px. The view_fill
     * area inside the layout covers that extra space and dismisses on tap. Below N, the caller's
     * height, such as 160dp, is kept.
     */
    public static void showPopupWindow(PopupWindow popupWindow, View v, int offsetX, int offsetY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0以上(谷歌)
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(v, offsetX, offsetY);
        } else {
            popupWindow.showAsDropDown(v, offsetX, offsetY);
        }
    }


}
