/*
 * Lists the user's submitted feedback in a pull-to-refresh RecyclerView, loading pages from the
 * feedback/list endpoint with a cursor. getPageData builds each request from lastId and pageSize.
 * Its callback appends results to feedList and hands them to the refresh helper, or puts an empty,
 * no-more-data or load-failed row into items instead. After a first successful load, the pending
 * flag lets onStart reload the first page each time the screen comes back into view, such as on
 * return from the apply screen opened by the add button.
 */
package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.feedback.model.FeedBackListBean;
import com.quasanex.app.huov7.feedback.model.FeedBackListRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedListResultBean;
import com.quasanex.app.huov7.feedback.provider.FeedBacklistProvider;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.WhiteNoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FeedBackListActivity extends ImmerseActivity implements View.OnClickListener, AdvRefreshListener {

    TextView titleText;
    ImageView backButton;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView  addFeedbackButton;
    BaseRefreshLayout refreshHelper;

    private MultiTypeAdapter adapter;
    private Items items      = new Items();
    /**
     * Feedback entries loaded so far across pages, cleared when page 1 is requested. Its size
     * decides which row gets bottom spacing in the item decoration.
     */
    private List<FeedBackListBean> feedList= new ArrayList<>();
    private int     pageSize = 20;
    /**
     * Starts true and turns false after the first response that carries a list; until then onStart
     * sends no request.
     */
    private boolean pending  = true;
    /**
     * Paging cursor: 0 for the first page, then the lastId of the latest response. The page number
     * itself is never sent.
     */
    private long lastId;

    @Override
    public void onClick(View v) {


        if (backButton.getId() == v.getId()) {
            finish();
        }
        if (addFeedbackButton.getId() == v.getId()) {
            FeedBackApplyActivity.launch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_list);
        initViews();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 on every return to the foreground once a first load has succeeded.
        if (!pending){
            getPageData(1);
        }

    }

    private void initViews() {
        titleText = findViewById(com.jisheng.yxq.R.id.tv_titleName);
        backButton = findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleText.setText("反馈记录");
        backButton.setOnClickListener(this);
        refreshLayout = findViewById(com.jisheng.yxq.R.id.swrefresh);
        recyclerView = findViewById(R.id.rl_list);
        addFeedbackButton = findViewById(R.id.tv_add_feedback);
        addFeedbackButton.setOnClickListener(this);


        //下拉刷新
        refreshHelper = new MVCSwipeRefreshHelper(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //列表末尾留出底部间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                Log.e(TAG, "getItemOffsets个数01: "+parent.getChildLayoutPosition(view));
                Log.e(TAG, "getItemOffsets个数02: "+feedList.size());
                if (parent.getChildLayoutPosition(view) == feedList.size()) {
                    outRect.bottom = BaseAppUtil.dpToPx(FeedBackListActivity.this, 80.0F);
                }

            }
        });
        adapter = new MultiTypeAdapter(items);
        FeedBacklistProvider feedBacklistProvider = new FeedBacklistProvider(context);

        adapter.register(FeedBackListBean.class, feedBacklistProvider);
        adapter.register(NoMoreDataBean.class, new WhiteNoMoreDataProvider());
        // Each bean type put into items is drawn by its registered provider: feedback entries, the
        // end-of-list marker and the empty placeholder.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Called only after the adapter and listener are attached, so a load it starts has both in
        // place.
        refreshHelper.refresh();

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void getPageData(int page) {
        // Page 1 drops earlier entries and resets the cursor, so the request goes out with lastId
        // 0.
        if (page == 1) {
            feedList.clear();
            lastId = 0;
        }

        FeedBackListRequestBean bean = new FeedBackListRequestBean( lastId,pageSize);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback takes its auth key from the same HttpParamsBuild whose params are posted
        // below.
        HttpCallbackDecode<FeedListResultBean> callBack = new HttpCallbackDecode<FeedListResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(FeedListResultBean data) {

                Log.e(TAG, "反馈列表: " + (data == null ? "" : data.toString()));
                // A null reply or null list is treated like an empty page, except that pending
                // stays true and the cursor does not move.
                if (data != null && data.getList() != null) {
                    lastId=data.getLastId();
                    pending=false;
                    feedList.addAll(data.getList());
                    // On page 1, items is cleared first so a refresh replaces the list; an empty
                    // first page shows the empty placeholder instead of rows.
                    if (page == 1) {
                        items.clear();

                        if (data.getList().size() == 0) {
                            CommonUtil.showEmpty(page, items, "没有任何申请记录哦", R.color.color_f3f3ff, refreshHelper);
                        } else {

                            refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                        }
                    } else {
                        // An empty later page ends paging: a no-more-data row is appended, and
                        // page - 1 is passed in place of Integer.MAX_VALUE, as in the null branch
                        // below.
                        if (data.getList().size() == 0) {
                            items.add(new NoMoreDataBean());
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        } else {
                            refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                        }
                    }
                } else {
                    if (page != 1) {
                        items.add(new NoMoreDataBean());
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);

                    } else {
                        CommonUtil.showEmpty(page, items, "没有任何申请记录哦", R.color.color_f3f3ff, refreshHelper);
                    }

                }
            }


            @Override
            public void onFailure(String errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Shows the load-failed state for this page number; pending, lastId and feedList
                // keep their values.
                CommonUtil.showLoadFailed(page, items, R.color.color_f3f3ff, refreshHelper);
            }
        };
        // These flags are set before posting, so the request runs with the loading display on and
        // its cancel option off.
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("feedback/list"),httpParamsBuild.getHttpParams(),callBack);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedBackListActivity.class));
    }

}
