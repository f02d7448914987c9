/*
 * Lists the activities the user can still apply for, fetched from the memActivityListCouldApply
 * endpoint into a RecyclerView backed by applyList, with an empty-state view when the server
 * returns none. The activity registers on the default EventBus in initViews and unregisters in
 * onDestroy. While registered, each ApplyListUpdateEvent re-runs the same request, so the list
 * refreshes. The title's right button opens the application record screen.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.game_activites.adapter.Game_apply_list_Adapter;
import com.quasanex.app.huov7.game_activites.model.ApplyListUpdateEvent;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_list_Bean;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_list_model;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 可申请活动列表
 */
public class Apply_list_Activity extends ImmerseActivity implements View.OnClickListener {


    TextView emptyDataView;
    LinearLayout emptyRootView;

    RecyclerView listView;
    Game_apply_list_Adapter adapter;
     /**
      * The adapter is created over this exact list in initViews, so updates change it in place
      * with clear and addAll instead of replacing the reference.
      */
     ArrayList<Game_Apply_list_Bean> applyList = new ArrayList<>();//申请游戏列表

    TextView titleRightView;
    TextView titleNameView;
    ImageView titleLeftView;
    ImageView tipMsgView;

    private void initViews() {
        // Registration here is paired with the unregister in onDestroy; onEvent receives only
        // events posted between the two.
        EventBus.getDefault().register(this);
        emptyDataView = (TextView) findViewById(R.id.tv_empty_data);
        emptyRootView = findViewById(R.id.item_root);
        listView = findViewById(R.id.rl_list);

        titleLeftView = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleNameView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        titleRightView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleRight);

        tipMsgView = findViewById(R.id.iv_tip_msg);
        tipMsgView.setVisibility(View.GONE);

        titleRightView.setVisibility(View.VISIBLE);//右侧按钮可见

        titleNameView.setText("活动申请");
        titleRightView.setText("申请记录");
        titleLeftView.setOnClickListener(this);
        titleRightView.setOnClickListener(this);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Game_apply_list_Adapter(this, applyList);
        listView.setAdapter(adapter);
        // First load of the list; later loads come from onEvent.
        requestList();
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }



    @Override
    public void onClick(View v) {
        // The two checks are separate ifs; a click view's id matches at most one of the two title
        // views.
        if (v.getId() == titleLeftView.getId()) {          // 左侧返回键

            finish();
        }
        if (v.getId() == titleRightView.getId()) {          //右侧申请记录

            Apply_record_Activity.start(this);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


   /**
     * 刷新列表数据
    */
    @Subscribe
    public void onEvent(ApplyListUpdateEvent event){
        // With the default thread mode, EventBus runs this on the posting thread, so the request
        // starts from whichever thread posted the event.
        requestList();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, Apply_list_Activity.class);
        context.startActivity(intent);
    }



    /**
     * 数据加载申请列表
     */
    private void requestList() {
        // A bare BaseRequestBean is serialized as the request body, with no extra parameters added
        // here.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Game_Apply_list_model> callback = new HttpCallbackDecode<Game_Apply_list_model>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Game_Apply_list_model data, String code, String msg) {
                // This three-argument overload does the work; the one-argument override further
                // down is left empty.
                super.onDataSuccess(data, code, msg);
                Log.e(Apply_list_Activity.this.TAG, "活动申请列表数据01: " + data.toString());
                // Clearing happens before the branch, so an empty response leaves applyList empty;
                // in that case the list view is hidden and the empty-state view shown, and the
                // adapter is not notified.
                applyList.clear();

                if (data.getList() == null || data.getList().size() == 0) {
                    emptyRootView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyDataView.setText("暂无可申请的活动...");

                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyRootView.setVisibility(View.GONE);
                    applyList.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // This override does not call super and only logs, so the list and empty views
                // keep their previous state.
                L.error("兑换失败理由：列表", msg + "  " + code);
                L.error(Apply_list_Activity.this.TAG, "$code $msg");
            }

            @Override
            public void onDataSuccess(Game_Apply_list_model data) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The same endpoint serves both the first load and every event-driven refresh.
        String url = AppApi.buildUrl("game/memActivityListCouldApply");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }
}
