/*
 * Shows the signed-in user's list of game activities they have applied for, loaded page by page
 * from "game/myActivityListApplied". onCreate binds the views, then initViews wires a
 * MultiTypeAdapter over the shared items list into an MVCSwipeRefreshHelper, registers this
 * activity as its AdvRefreshListener and calls refresh. getPageData sends lastId and pageSize as
 * JSON, then passes a non-empty result to refreshLayout.resultLoadData or hands items to
 * CommonUtil for an empty or failed placeholder. lastId is the cursor carried between calls, and
 * type 1 resets it so loading restarts from the beginning.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.game_activites.adapter.Game_apply_record_list_Provider;
import com.quasanex.app.huov7.game_activites.model.ApplyActivitiesRecordRequestBean;
import com.quasanex.app.huov7.game_activites.model.ApplyActivitiesRecordResultBean;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_record_list_bean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class Apply_record_Activity extends ImmerseActivity implements View.OnClickListener, AdvRefreshListener {


    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initViews before the providers are registered, because EmptyProvider is given
     * this instance.
     */
    BaseRefreshLayout refreshLayout;
    private MultiTypeAdapter adapter;
    /**
     * The adapter renders this exact list, and both resultLoadData and the CommonUtil placeholders
     * fill it, so it is never reassigned.
     */
    private Items items = new Items();
    private List<Game_Apply_record_list_bean> records = new ArrayList<>();
    /**
     * Starts at 0 and is overwritten from the server response after each non-null list.
     */
    private long lastId; //上次刷新最后一条item的id
    /**
     * Also the threshold used in getPageData to detect a short first page.
     */
    private int pageSize = 20; //下次要请求的大小

    /**
     * Launches the screen with no extras, so nothing needs to be read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, Apply_record_Activity.class);
        context.startActivity(intent);
    }

    private void initViews() {
        tv_titleName.setText("申请记录");

        iv_titleLeft.setOnClickListener(this);

        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        // The item animator is replaced so list updates show without change animations.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        // Every item gets 15dp below it, and only position 0 also gets 15dp above, giving equal
        // spacing at the top of the list.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View childView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = BaseAppUtil.dpToPx(childView.getContext(), 15.0F);
                if (parent.getChildLayoutPosition(childView) == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });

        adapter = new MultiTypeAdapter(items);

        Game_apply_record_list_Provider provider = new Game_apply_record_list_Provider(mContext, records);
        adapter.register(Game_Apply_record_list_bean.class, provider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));

        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);

        // Starts the first load through the helper before the swipe gesture is turned off on the
        // next line.
        refreshLayout.refresh();

        swrefresh.setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        if(v.getId()==iv_titleLeft.getId()){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_apply_record);
        // Must run before initViews, which reads every bound view field.
        ButterKnife.bind(this);

        initViews();

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void getPageData(final int type) {

        // 1 表示重新加载第一页
        if (type == 1) {
            // With lastId 0 the request starts from the first record, and any other type keeps the
            // cursor from the previous response.
            lastId = 0;
        }

        ApplyActivitiesRecordRequestBean requestBean = new ApplyActivitiesRecordRequestBean(lastId, pageSize);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ApplyActivitiesRecordResultBean> callback = new HttpCallbackDecode<ApplyActivitiesRecordResultBean>
                (mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(ApplyActivitiesRecordResultBean data) {
                Log.e(Apply_record_Activity.this.TAG, "申请记录list: " + (data == null ? "" : data.toString()));

                // Null data and a null list both fall through to the same empty-state call as an
                // empty list.
                if (data != null&&data.getList()!=null) {

                    lastId = data.getLastId(); //保存上次刷新结果的最后一条记录ID

                    if (data.getList().size() > 0) {

                        // Passes 1 only when a reload returns fewer rows than requested; for
                        // example 7 rows with pageSize 20 gives 1, while 20 rows or any later page
                        // gives Integer.MAX_VALUE.
                        refreshLayout.resultLoadData(items, data.getList(), type == 1 && data.getList().size() < pageSize ? 1 : Integer.MAX_VALUE);
                    }else {

                        CommonUtil.showEmpty(type, items, "没有任何申请记录哦", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshLayout);
                    }


                }else {

                    CommonUtil.showEmpty(type, items, "没有任何申请记录哦", com.quasanex.app.huov7.R.color.color_f3f3ff, refreshLayout);
                }

            }

            @Override
            public void onFailure(String errorCode, String msg) {
                super.onFailure(errorCode, msg);

                // type is passed so the helper can tell a failed reload from a failed page append.
                CommonUtil.showLoadFailed(type, items, com.quasanex.app.huov7.R.color.color_f3f3ff, refreshLayout);
            }
        };
        callback.setShowTs(true); //直接toast显示
        callback.setLoadingCancel(false); //Loading时不能取消
        callback.setShowLoading(false); //Loading显示或隐藏
        // The callback receives the auth key generated for these params, which it needs to decode
        // this exact response.
        RxVolley.post(AppApi.buildUrl("game/myActivityListApplied"), httpParamsBuild.getHttpParams(), callback);

    }

    }
