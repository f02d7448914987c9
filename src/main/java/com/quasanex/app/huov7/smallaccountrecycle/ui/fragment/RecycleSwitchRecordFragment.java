/*
 * Shows a list of records for one type, fetched from the transfer game list endpoint, and lets the
 * user act on an entry through a bottom sheet. Setup follows a lazy path: the type comes from the
 * arguments, and a MultiTypeAdapter goes into a refresh helper around the SwipeRefreshLayout that
 * calls back getPageData. The fragment registers with the default EventBus when its view is
 * created and unregisters when it is destroyed. A redeem click opens a dialog whose refresh
 * callback posts RecySwitchAccountListEvent, and onRefreshData turns that event into a new load.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RecycleSwitchRecordItemProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecySwitchAccountListEvent;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleRecordRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSwitchRecordResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.RecyclerSwitchBottomSheetDialogFragment;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecycleSwitchRecordFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();
    private int type;


    /**
     * Only here is the type argument set; without it, getArguments() returns null and initView
     * throws.
     */
    public static RecycleSwitchRecordFragment newInstance(int type) {

        RecycleSwitchRecordFragment fragment = new RecycleSwitchRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initView() {
        type = getArguments().getInt("type");

        // Created before the EmptyProvider registration below, which takes this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);


        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());


        // Each redeem click builds a dialog from the item's id, icon, game name, nickname, amount
        // and classify; id and amount are turned into strings by concatenation.
        RecycleSwitchRecordItemProvider myGameItemProvider1 = new RecycleSwitchRecordItemProvider(type,context, new RecycleSwitchRecordItemProvider.RecycSwitchItemClickLisener() {
            @Override
            public void onRedeemClick(RecycleSwitchRecordItemBean itemBean) {
                new RecyclerSwitchBottomSheetDialogFragment(itemBean.getId()+"",itemBean.getIcon(),itemBean.getGameName(),itemBean.getNickname(),itemBean.getAmount()+"",itemBean.getClassify(), new RecyclerSwitchBottomSheetDialogFragment.SwitchRecyclerAccountRefrshLisener() {
                    @Override
                    public void onRefresh() {
                        // The dialog never touches this list directly; it posts an event, so every
                        // subscriber registered for RecySwitchAccountListEvent reloads, this
                        // fragment included.
                        EventBus.getDefault().post(new RecySwitchAccountListEvent());
                    }
                }).show(((AppCompatActivity)RecycleSwitchRecordFragment.this.context).getSupportFragmentManager(),"");
            }
        });

        adapter = new MultiTypeAdapter(items);

        adapter.register(RecycleSwitchRecordItemBean.class, myGameItemProvider1);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));

        refreshHelper.setAdapter(adapter);

        // Attached before refresh() so the first load can reach getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_recycle_record);
// 注册EventBus，里面的参数表示订阅者本身
        EventBus.getDefault().register(this);

        // Runs after setContentView, so the bound views it uses are in place.
        initView();

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Paired with the register call in onCreateViewLazy; without it the bus keeps this fragment
        // alive after destroy.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread whatever thread posted the event. It uses refreshHelper, so it
     * depends on initView having already run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(RecySwitchAccountListEvent connect) {
        refreshHelper.refresh();
    }

    /**
     * Only type goes into the request; page matters only to the empty and failed states below.
     */
    @Override
    public void getPageData(final int page) {


        RecycleRecordRequestBean recycleRecordRequestBean = new RecycleRecordRequestBean();
        recycleRecordRequestBean.setType(type);
        // The posted parameters and the callback's decode key come from this one builder and must
        // stay paired.
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(recycleRecordRequestBean));

        HttpCallbackDecode<RecycleSwitchRecordResultBean> callback = new HttpCallbackDecode<RecycleSwitchRecordResultBean>(context,
                params.getAuthkey()) {
            @Override
            public void onDataSuccess(RecycleSwitchRecordResultBean data) {
                L.debug(RecycleSwitchRecordFragment.this.tag, "data ==> " + data);

                // A null body or null list shows the "no records" row; a non-null empty list is
                // passed to resultLoadData.
                if (data!= null && data.getList() != null){
                    refreshHelper.resultLoadData(items, data.getList(), 1);
                }else {
                    CommonUtil.showEmpty(page, items,"亲，没有发现任何记录哦", refreshHelper);
                }

            }

            @Override
            public void onFailure(String errType, String msg) {
                super.onFailure(errType, msg);
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Uses the same request bean as the record list, but the reply is read as
        // RecycleSwitchRecordResultBean.
        RxVolley.post(AppApi.buildUrl("TransferGame/transferGameList"), params.getHttpParams(),callback);
    }
}
