/*
 * Shows a paged list of accounts that can be recycled, with pull to refresh, empty and failed
 * states, a link to the recycle record screen, and a percentage label filled in from the server.
 * onCreateViewLazy sets the layout, registers with EventBus and calls initViews. initViews wires
 * the RecyclerView and a MultiTypeAdapter into an MVCSwipeRefreshHelper and starts the first
 * refresh. The helper calls back getPageData for each page. Results are merged into the shared
 * items list, or replaced by an empty or failed state. A RecycleSmallAccountEvent triggers a new
 * refresh, and the EventBus registration is removed in onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.RecyclableAccountItemProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountItemBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleAccountResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecyclePercentBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.RecycleRecordActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallAccountFragment extends AutoLazyFragment implements AdvRefreshListener{
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * The single list backing the adapter. The refresh helper and CommonUtil change it in place,
     * so it must not be swapped for a new instance.
     */
    Items items=new Items();
    TextView percentView;
    TextView recordListView;

    /**
     * Posts an empty BaseRequestBean as JSON to gameAccount/recycle/percent. The auth key from the
     * same HttpParamsBuild is handed to the callback.
     */
    private void loadRecyclePercent() {
        BaseRequestBean baseRequestBean=new BaseRequestBean();
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<RecyclePercentBean> myCallback = new HttpCallbackDecode<RecyclePercentBean>(context,httpParamsBuild.getAuthkey())  {

            @Override
            public void onDataSuccess(RecyclePercentBean data) {
                L.log(SmallAccountFragment.this.TAG, "data ==> " + data);
                if (data!=null){
                    // fill the recycle percentage into the "0%" placeholder of the label
                    String txt=percentView.getText().toString().trim().replace("0%",data.getRecyclePercent()+"%");
                    percentView.setText(txt);
                }
            }

            @Override
            public void onFailure(String t, String errMessage) {
                L.log(SmallAccountFragment.this.TAG, t + " " + errMessage);
            }

            @Override
            public void onDataSuccess(RecyclePercentBean t, String code, String msg) {
                super.onDataSuccess(t, code, msg);
            }
        };
        // No loading indicator is shown. The other two flags match those in getPageData.
        myCallback.setShowTs(true);
        myCallback.setLoadingCancel(false);
        myCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("gameAccount/recycle/percent"), httpParamsBuild.getHttpParams(), myCallback);

    }

    /**
     * Needs setContentView to have run first, since every findViewById call reads the inflated
     * layout.
     */
    private void initViews() {
        recordListView=(TextView) findViewById(R.id.tv_record_list);
        swipeRefreshLayout=(SwipeRefreshLayout) findViewById(com.jisheng.yxq.R.id.swrefresh);
        recyclerView=(RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);
        percentView=(TextView) findViewById(R.id.tv_percent);
        refreshHelper=new MVCSwipeRefreshHelper(swipeRefreshLayout);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Sets a 10 dp gap above every row, including the first one.
                outRect.top=BaseAppUtil.dpToPx(SmallAccountFragment.this.context,10.0F);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

        });
        // Rows of type RecycleAccountItemBean show accounts, and EmptyBean rows show the empty or
        // failed placeholder. That placeholder's provider gets refreshHelper.
        adapter = new MultiTypeAdapter(items);
        adapter.register(RecycleAccountItemBean.class, new RecyclableAccountItemProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        // The adapter and listener are attached before refresh, so the first load reaches
        // getPageData and has an adapter to fill.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        recordListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the recycle record screen with 0 as its second argument.
                RecycleRecordActivity.start(SmallAccountFragment.this.context,0);
            }
        });
        // Runs alongside the list load as its own request; it does not wait for the list.
        loadRecyclePercent();
    }

    /**
     * Delivered on the main thread because refresh updates the list views. Any posted
     * RecycleSmallAccountEvent reloads the list through refreshHelper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleSmallAccountEvent(RecycleSmallAccountEvent event) {
        refreshHelper.refresh();
    }

    /**
     * Called by refreshHelper with the page to load. The request body is a fresh
     * CommPageRequstBean, and page is used only when handling the reply.
     */
    @Override
    public void getPageData(final int page) {
        CommPageRequstBean commPageRequstBean=new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild=new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));

        HttpCallbackDecode<RecycleAccountResultBean> myCallback = new HttpCallbackDecode<RecycleAccountResultBean>(context,httpParamsBuild.getAuthkey())  {

            @Override
            public void onDataSuccess(RecycleAccountResultBean data) {
                // This variant only logs. The list is handled in the three-argument override.
                L.log(SmallAccountFragment.this.TAG, "data ==> " + data);
            }

            @Override
            public void onFailure(String t, String errMessage) {
                L.log(SmallAccountFragment.this.TAG, t + " " + errMessage);
                // A network or decode failure hands page, items and the helper to CommonUtil so it
                // can show the failed state.
                CommonUtil.showLoadFailed(page, SmallAccountFragment.this.items,SmallAccountFragment.this.refreshHelper);
            }

            @Override
            public void onDataSuccess(RecycleAccountResultBean t, String code, String msg) {
                super.onDataSuccess(t, code, msg);
                // A non-empty list is copied into a new Items and merged by resultLoadData for
                // this page. A null result, a null list or an empty list all fall through to
                // showEmpty with the no-accounts message.
                if(t!=null&&t.getList()!=null&&t.getList().size()>0){
                    ArrayList<Object> datas=new Items();
                    datas.addAll(t.getList());
                    SmallAccountFragment.this.refreshHelper.resultLoadData(SmallAccountFragment.this.items,datas,page);
                }else{
                    CommonUtil.showEmpty(page, SmallAccountFragment.this.items,"亲，没有发现可回收小号哦",SmallAccountFragment.this.refreshHelper);
                }
            }
        };
        myCallback.setShowTs(true);
        myCallback.setLoadingCancel(false);
        myCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("gameAccount/recycle/access"), httpParamsBuild.getHttpParams(), myCallback);
    }

    /**
     * Order matters: the layout must exist before initViews finds views and starts loading. The
     * EventBus registration made here is paired with the unregister in onDestroyViewLazy.
     */
    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_smallaccount_game);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        // The isRegistered check means unregister is called only when this fragment is actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}
