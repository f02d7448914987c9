/*
 * Shows the game gifts that can be exchanged, in a paged pull-to-refresh list. onCreateViewLazy
 * sets the layout, registers for EventBus and builds the list. The refresh helper then calls
 * getPageData for each page, and each response goes back through resultLoadData together with a
 * last-page value that decides whether more pages load. The items list is shared by the adapter
 * and the helper, and a login-success event reloads from page 1.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftDataBean;
import com.quasanex.app.huov7.task.model.ExchangeGameGiftResultBean;
import com.quasanex.app.huov7.task.provider.ExchangeGameGiftBeanProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeGameGiftFragment extends AutoLazyFragment implements AdvRefreshListener{

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();

    /**
     * Sent as the request's offset and compared with the result size to decide whether the first
     * page is also the last one.
     */
    private int pageSize = 20;


    public static ExchangeGameGiftFragment newInstance() {

        return new ExchangeGameGiftFragment();
    }




    /**
     * Order matters: refreshHelper must exist before EmptyProvider receives it, and refresh() runs
     * last, once the adapter and listener are attached.
     */
    private void initRecyclerView() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 15dp gap below every item and above the first item only, so adjacent
                // items are separated by one gap rather than two.
                int px = BaseAppUtil.dpToPx(view.getContext(), 15f);
                outRect.bottom = px;
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = px;
                }
            }
        });
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        ExchangeGameGiftBeanProvider provider = new ExchangeGameGiftBeanProvider();
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(ExchangeGameGiftBean.class, provider);

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event){
        // Only the login-success string triggers a reload; refreshHelper is null until onCreateViewLazy
        // has run.
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)){
            if (refreshHelper != null){
                refreshHelper.refresh();
            }
        }
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_exchange_gamegift);
        // Registered in onCreateViewLazy and unregistered in onDestroyViewLazy; the isRegistered check
        // avoids an error if init never ran.
        EventBus.getDefault().register(this);


        initRecyclerView();

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getPageData(final int page) {

        // The same path is used for both the signed parameters and the request URL.
        HttpParams params = AppApi.createParams("score/gamePropList");
        params.put("page",String.valueOf(page));
        params.put("offset",pageSize);

        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("score/gamePropList"), params, new HttpJsonCallBackDialog<ExchangeGameGiftResultBean>() {
            @Override
            public void onDataSuccess(ExchangeGameGiftResultBean data) {
                if (data != null && data.getData() != null) {
                    ExchangeGameGiftDataBean listBean = data.getData();
                    // A non-empty list is loaded. If page 1 returns fewer than pageSize items, for
                    // example 12, the last page is set to 1 and paging stops. Otherwise
                    // Integer.MAX_VALUE keeps paging open until an empty page arrives.
                    if (listBean.getList().size() > 0) {

                        if (page == 1 && listBean.getList().size() < pageSize){
                            refreshHelper.resultLoadData(items, listBean.getList(), 1);
                        }else{
                            refreshHelper.resultLoadData(items, listBean.getList(), Integer.MAX_VALUE);
                        }
                    } else {
                        // An empty first page shows the empty-state message. An empty later page
                        // passes page - 1 as the last page; for example, an empty page 4 marks
                        // page 3 as the end.
                        if (page == 1) {
                            CommonUtil.showEmpty(page, items, "暂没有可兑换的游戏礼包", refreshHelper);
                        }else {
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }
                }else {
                    // A null response or null data is handled the same way as an empty list.
                    if (page == 1) {
                        CommonUtil.showEmpty(page, items, "暂没有可兑换的游戏礼包", refreshHelper);
                    }else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String onDataFailure) {
                // On a failed first page, the list becomes a single EmptyBean row with a retry
                // prompt on a white background. A failed later page ends paging at the previous
                // page.
                if (page == 1) {
                    Items list = new Items();
                    list.add(new EmptyBean("加载数据失败，请点击重试", com.quasanex.app.huov7.R.color.white));

                    refreshHelper.resultLoadData(items, list, 1);
                } else {

                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);



                }
            }
        });
    }
}
