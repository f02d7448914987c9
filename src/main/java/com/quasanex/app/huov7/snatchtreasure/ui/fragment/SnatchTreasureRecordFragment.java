/*
 * Lists the user's own records of one type, fetched from cloud/myList with a JSON request body and
 * a decoding callback instead of NetRequest. initViews sets up spacing and the adapter, and ends
 * with a refresh that leads to getPageData. Each response either adds rows to items or hands off
 * to CommonUtil for the empty or failed state. lastId is the paging cursor and is reset at page 1.
 * Unlike its sibling fragments here, it leaves the pull-down gesture enabled and does not listen
 * on EventBus.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.snatchtreasure.adapter.SnatchTreasureRecordListProvider;
import com.quasanex.app.huov7.snatchtreasure.model.STRDataBean;
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord;
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecordRequestBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 夺宝记录
 */
public class SnatchTreasureRecordFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    private Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Record type taken from the arguments and sent with every request.
     */
    private int type = 0;
    /**
     * Cursor returned by the last non-empty response. getPageData resets it to 0 for page 1.
     */
    private long lastId = 0l;

    /**
     * refreshHelper is created first because EmptyProvider takes it when the adapter is built
     * below.
     */
    private void initViews() {
        type = getArguments().getInt("type", 0);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // Adds 10 dp below every row, and the same amount above the row at position 0. The first
        // row then sits as far from the top edge as rows sit from each other.
        RecyclerView.ItemDecoration dividerItemLine = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int bottom = BaseAppUtil.dpToPx(context, 10.0F);
                outRect.bottom = bottom;
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.top = bottom;
                }
            }
        };

        recyclerView.addItemDecoration(dividerItemLine);

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(SnatchTreasureRecord.class, new SnatchTreasureRecordListProvider());

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    public static SnatchTreasureRecordFragment newInstance(int type) {
        SnatchTreasureRecordFragment snatchTreasureRecordFragment = new SnatchTreasureRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        snatchTreasureRecordFragment.setArguments(bundle);
        return snatchTreasureRecordFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_snatch_treasure_record);
        initViews();
    }

    @Override
    public void getPageData(int page) {
        // Page 1 resets the cursor, so a fresh load never continues from an earlier run.
        if(page == 1) {
            lastId = 0l;
        }
        // The limit of 20 here must stay equal to the 20 in the completeness check below.
        SnatchTreasureRecordRequestBean bean = new SnatchTreasureRecordRequestBean(type, lastId, 20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        // The callback takes its key from the same HttpParamsBuild whose params are posted below,
        // so both must come from one build.
        HttpCallbackDecode<STRDataBean> callback = new HttpCallbackDecode<STRDataBean>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(STRDataBean data, String responseInfo, String secret) {
                super.onDataSuccess(data, responseInfo, secret);
                if(data!=null && data.getList() != null && data.getList().size() > 0) {
                    lastId = data.getLastId();
                    // Example: 8 records on page 1 are fewer than 20, so 1 is passed and the list
                    // is treated as complete. Otherwise Integer.MAX_VALUE is passed.
                    if(page == 1 && data.getList().size() < 20) {
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                    }
                } else {
                    // This overload receives the current page, so CommonUtil can tell a first-page
                    // empty state from a later empty page.
                    CommonUtil.showEmpty(page, items, "亲，没有发现任何记录哦", refreshHelper);
                }
            }

            @Override
            public void onDataSuccess(STRDataBean data) {

            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The failure is logged with its code and message before the page-aware failure
                // state is shown.
                L.log(SnatchTreasureRecordFragment.this.TAG, errorCode + " " + errorMsg);
                //加载数据失败！
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        // The callback options are all set before RxVolley.post, which starts the request.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("cloud/myList"), httpParamsBuild.getHttpParams(),callback);
    }
}
