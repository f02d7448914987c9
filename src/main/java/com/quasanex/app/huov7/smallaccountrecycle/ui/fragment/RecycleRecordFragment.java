/*
 * Shows a list of recycle records for one type inside a lazily built fragment. newInstance stores
 * the type in the arguments. When the view is created, initView reads it, puts a MultiTypeAdapter
 * into a refresh helper wrapped around the SwipeRefreshLayout, makes this fragment the helper's
 * AdvRefreshListener and starts a refresh. getPageData posts the type to the server and passes the
 * returned list, or an empty or failed state, back to the helper through the shared items list.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RecycleRecordItemProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleRecordItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleRecordRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleRecordResultBean;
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

public class RecycleRecordFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * The adapter's own backing list; every result call below is handed this same list, so results
     * appear in the adapter.
     */
    Items items = new Items();
    private int type;


    /**
     * The only place the type argument is set; a fragment built any other way has null arguments,
     * and initView then throws.
     */
    public static RecycleRecordFragment newInstance(int type) {

        RecycleRecordFragment fragment = new RecycleRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initView() {
        type = getArguments().getInt("type");

        // Must exist before the EmptyProvider below, which is constructed with this helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);


        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());


        RecycleRecordItemProvider myGameItemProvider1 = new RecycleRecordItemProvider(type,context);

        adapter = new MultiTypeAdapter(items);

        adapter.register(RecycleRecordItemBean.class, myGameItemProvider1);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));

        refreshHelper.setAdapter(adapter);

        // Set before refresh() so the first load, started on the next line, already has this
        // fragment to call.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initView, which uses the bound swrefresh and recyclerView.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_recycle_record);
        initView();

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();


    }



    /**
     * The request body carries only type, so page is used only to choose how the empty or failed
     * state is shown.
     */
    @Override
    public void getPageData(final int page) {


        RecycleRecordRequestBean recycleRecordRequestBean = new RecycleRecordRequestBean();
        recycleRecordRequestBean.setType(type);
        // One builder supplies both the posted parameters and the key the decoding callback is
        // built with, so the two stay matched.
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(recycleRecordRequestBean));

        HttpCallbackDecode<RecycleRecordResultBean> callback = new HttpCallbackDecode<RecycleRecordResultBean>(context,
                params.getAuthkey()) {
            @Override
            public void onDataSuccess(RecycleRecordResultBean data) {
                L.debug(RecycleRecordFragment.this.TAG, "data ==> " + data);

                // A null body or null list is shown as "no records"; an empty but non-null list
                // still goes through resultLoadData.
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
        RxVolley.post(AppApi.buildUrl("gameAccount/recycle/myRecycle"), params.getHttpParams(),callback);
    }
}
