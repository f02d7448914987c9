/*
 * Lists goods for one game, fetched page by page from "deal/account/list", with an empty-state
 * row, an end-of-list row and a how-to-login dialog opened from the item provider. newInstance
 * puts type and gameId into the arguments; initViews reads them, builds the adapter and refresh
 * helper, and starts a refresh. getPageData sends a request only when gameId is non-empty.
 * EditGoodsPriceEvent and ShopListRefreshEvent both call refresh. The EventBus registration made
 * after initViews is undone in onDestroyViewLazy, which also destroys the refresh helper.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.MyDealAllGoodsBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.CommonUtil;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionListFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.jisheng.yxq.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    Items items = new Items();
    /**
     * Defaults to 0 when no arguments are set and is passed on to TranslationListProvider.
     */
    private int type = 0;
    private String gameId;
    /**
     * Kept as a field so the use-guide listener can be attached after the provider is registered.
     */
    TranslationListProvider provider;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    public static TransactionListFragment newInstance(int type, String gameId) {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_comm_list);
        initViews();
        // Registered after initViews so refreshLayout exists before any event handler can call
        // refresh; unregistered in onDestroyViewLazy.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, type stays 0 and gameId stays null, so getPageData never sends a
        // request.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            gameId = bundle.getString("gameId");
        }
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        provider = new TranslationListProvider(context, refreshLayout, type);
        adapter.register(GoodsBean.class, provider);
        // Unlike the dynamic fragment, the empty row is given the refresh helper.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        refreshLayout.refresh();
        // Tapping the guide action in a row opens the how-to-login dialog.
        provider.setUseListener(new TranslationListProvider.OnUseListener() {
            @Override
            public void onUseGuide() {
                showHowToLoginDialog();
            }
        });
    }

    /**
     * 如何登录
     */
    private void showHowToLoginDialog() {
        // 创建提示框
        final View dialogStyle = LayoutInflater.from(context).inflate(R.layout.how_to_login_dialog, null);
        // 创建提示框的对象
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(dialogStyle);

        TextView tv_i_know = dialogStyle.findViewById(R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 60dp. For example, a 1080px screen at 3x density gives
        // 1080 - 180 = 900px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * Shared between showHowToLoginDialog and its click listener, which reads it when the button
     * is tapped.
     */
    private Dialog dialog;

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unregistering first stops event handlers from calling refresh on a helper that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        if (refreshLayout != null) {
            refreshLayout.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditGoodsPriceEvent(EditGoodsPriceEvent event) {
        // The guard covers an event arriving while refreshLayout is not set.
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopListRefreshEvent(ShopListRefreshEvent event) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    public void getPageData(final int page) {
        // With an empty gameId, nothing is requested and no result is passed back to the helper.
        if (!TextUtils.isEmpty(gameId)) {
            HttpParams params = AppApi.createParams("deal/account/list");
            params.put("page", page);
            // Page size is fixed at 20, the same divisor used for pageCount below.
            params.put("offset", 20);
            params.put("status", 2);
            params.put("gameid", gameId);
            NetRequest request = NetRequest.of(this);
            request.setParams(params);
            request.request(AppApi.buildUrl("deal/account/list"), new HttpJsonCallBackDialog<MyDealAllGoodsBean.GoodsListBean>() {

                @Override
                public void onDataFailure(int code, final String msg, String rawData) {
                    refreshLayout.resultLoadData(items, new ArrayList(), null);
                }

                @Override
                public void onDataSuccess(MyDealAllGoodsBean.GoodsListBean data) {
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        // The page's rows are copied into a new list so a footer row can be
                        // appended without touching the response.
                        ArrayList list = new Items();
                        list.addAll(data.getData().getList());
                        // pageCount rounds the total up. For example, count 45 gives 45 / 20.0 =
                        // 2.25, which becomes 3.
                        int pageCount = (int) Math.ceil(data.getData().getCount() / 20.0);
                        // The footer is added on the last page only when there is more than one
                        // page. With count 45, page 3 gets it, while a single page of 12 does not.
                        // A count of 0 with a non-empty list gives pageCount 0, which also adds
                        // it.
                        if (page >= pageCount && pageCount != 1) {
                            list.add(new NoMoreDataBean());
                        }
                        refreshLayout.resultLoadData(items, list, pageCount);
                    } else {
                        // An empty first page shows one EmptyBean row with the message and is
                        // reported as 1 page.
                        if (page == 1) {
                            ArrayList list = new Items();
                            list.add(new EmptyBean("暂无小号出售哦"));
                            refreshLayout.resultLoadData(items, list, 1);
                        } else {
                            // For a later empty page, the footer goes straight into the shared
                            // items list before the helper is told that page - 1 was the last.
                            NoMoreDataBean noMoreDataBean = new NoMoreDataBean();
                            items.add(noMoreDataBean);
                            refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }
                }

                @Override
                public void onFailure(int errCode, final String msg, String rawData) {
                    // A failed first page shows the load-failed state through CommonUtil; a failed
                    // later page passes a null list.
                    if (page == 1) {
                        CommonUtil.showLoadFailed(items, refreshLayout);
                    } else {
                        refreshLayout.resultLoadData(items, null, null);
                    }
                }
            });
        }
    }
}
