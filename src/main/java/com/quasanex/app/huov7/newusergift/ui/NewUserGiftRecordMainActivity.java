/*
 * Shows the user's gift-claim records as a pull-to-refresh list loaded 20 at a time.
 * MVCSwipeRefreshHelper drives paging through getPageData, passing a refresh type. Each request
 * sends the cursor lastId, and the reply's records or an empty/failed placeholder are written into
 * the shared items list. The MultiTypeAdapter renders that list with one provider for records and
 * one for the empty state.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.GiftRecordListRequestBean;
import com.quasanex.app.huov7.newusergift.model.GiftRecordListResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftRecordResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserRecordProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 新用户大礼包领取记录页面
 */
public class NewUserGiftRecordMainActivity extends ImmerseActivity implements
        AdvRefreshListener {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private MVCSwipeRefreshHelper refreshHelper;

    ImageView backImage;

    /**
     * Shared by the adapter and resultLoadData/showEmpty/showLoadFailed, which fill it in place.
     */
    private Items items = new Items();

    public NewUserGiftRecordMainActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift_record_main);
        initViews();
    }

    private void initViews(){
        backImage = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(com.jisheng.yxq.R.id.swrefresh);
        recyclerView = (RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);

        refreshHelper = new MVCSwipeRefreshHelper(refreshLayout);
        //创建适配器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Adds 10dp below every row and an extra 10dp above only the first row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom= BaseAppUtil.dpToPx(context,10);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dpToPx(context,10);
                }
            }
        });

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(GiftRecordResultBean.class, new NewUserRecordProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, NewUserGiftRecordMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Paging cursor: 0 fetches from the start; after each non-empty page it holds the lastId the
     * server returned.
     */
    private long lastId = 0;

    @Override
    public void getPageData(final int refreshType) {

        //第一页时从头加载
        if(refreshType==1){
            lastId=0;
        }

        // Asks for up to 20 records after the current cursor.
        GiftRecordListRequestBean requestBean=new GiftRecordListRequestBean(lastId,20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GiftRecordListResultBean> httpCallback = new HttpCallbackDecode<GiftRecordListResultBean>(context,
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(GiftRecordListResultBean data, String message,
                                      String path) {
                super.onDataSuccess(data, message, path);
                // Only a non-empty page moves the cursor; a null or empty list leaves lastId
                // unchanged.
                if (data != null && data.getList() != null&&data.getList().size()>0) {
                    lastId=data.getLastId();
                    // A first page shorter than 20 is passed with 1, and any other non-empty page
                    // with Integer.MAX_VALUE. For example, 12 rows on refresh give 1, while 20
                    // rows give MAX_VALUE.
                    if (refreshType == 1 && data.getList().size()<20) {
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                    }
                } else {
                    // The empty placeholder is built from refreshType and the helper.
                    CommonUtil.showEmpty(refreshType, items, "亲，没有发现任何记录哦", refreshHelper);
                }
            }

            @Override
            public void onFailure(String message, String errorMessage) {
                // Failure state also depends on refreshType, shown through the shared items.
                CommonUtil.showLoadFailed(refreshType, items, refreshHelper);
            }

            // Results are handled in the three-argument override above; this one does nothing.
            @Override
            public void onDataSuccess(GiftRecordListResultBean data) {

            }
        };
        // The callback shows the server message as a toast but no loading view; the refresh layout
        // shows progress.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("freshman/giftTookList"), httpParamsBuild.getHttpParams(),
                httpCallback);
    }
}
