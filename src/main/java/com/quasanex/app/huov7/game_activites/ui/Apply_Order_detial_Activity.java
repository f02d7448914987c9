/*
 * Shows the details of one activity application: the activity id arrives as an intent extra and is
 * posted to the activity-apply-detail endpoint, and the decoded response fills a set of labelled
 * text views plus a RecyclerView of bonus stages. The scroll view holding the content starts
 * hidden and is revealed once the response is bound or the request fails. bindDetail creates the
 * list adapter, so anything that touches the adapter must run after it. The activity type in the
 * response decides which recharge rows stay visible.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.game_activites.adapter.Game_apply_detial_list_Adapter;
import com.quasanex.app.huov7.game_activites.model.Game_Order_Bouns_bean;
import com.quasanex.app.huov7.game_activites.model.Game_Order_Detail_bean;
import com.quasanex.app.huov7.game_activites.model.Game_apply_Order_get_model;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请订单详情页
 */
public class Apply_Order_detial_Activity extends ImmerseActivity implements View.OnClickListener {


    TextView titleNameView;
    ImageView titleLeftView;
    ImageView tipMsgView;

    TextView applyTypeView;
    RecyclerView listView;
    Game_apply_detial_list_Adapter adapter;

    //根布局
    ScrollView rootScrollView;//父布局滚动

    TextView activeNameView;
    TextView activeTimeView;
    TextView userNameView;
    TextView gamePlaceView;
    TextView playerNameView;
    TextView rechargeMoneyView;//充值金额
    TextView rechargeDateView;//充值日期
    TextView remarkView;//备注

    /**
     * Filled from the "active_id" extra in initViews, so the empty default is always overwritten;
     * it becomes null when the extra is absent.
     */
    String activeId = "";//传递过来的活动id
    /**
     * Bonus stages shown by the list; onDataSuccess replaces this reference with the response's
     * stage list before bindDetail hands it to a new adapter.
     */
    List<Game_Order_Bouns_bean> bonusList = new ArrayList<>();

    private void initViews() {
        activeId = getIntent().getStringExtra("active_id");

        rootScrollView = findViewById(R.id.sc_root_view);
        // Kept hidden until data is bound or the request fails, so the unfilled labels are not
        // shown while the request is in flight.
        rootScrollView.setVisibility(View.GONE);
        applyTypeView = findViewById(R.id.tv_apply_type);
        titleNameView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        titleNameView.setText("申请明细");
        titleLeftView = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleLeftView.setOnClickListener(this);
        TextView titleRightView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleRight);

        tipMsgView = findViewById(R.id.iv_tip_msg);
        tipMsgView.setVisibility(View.GONE);


        activeNameView = findViewById(R.id.tv_active_name);
        activeTimeView = findViewById(R.id.tv_active_time);
        userNameView = findViewById(R.id.tv_username);
        gamePlaceView = findViewById(R.id.tv_game_place);
        playerNameView = findViewById(R.id.tv_playername);
        rechargeMoneyView = findViewById(R.id.tv_recharge_money);
        rechargeDateView = findViewById(R.id.tv_recharge_date);
        remarkView = findViewById(R.id.tv_remark);


        listView = findViewById(R.id.rl_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous, and its callback writes straight into the views, so every
        // lookup above must finish before this call.
        loadDetail(activeId);
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == titleLeftView.getId()) {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_order_detial);
        initViews();


    }


    /**
     * Launcher for this screen; the extra key must match the one read in initViews.
     */
    public static void start(Context context, String active_id) {
        Intent intent = new Intent(context, Apply_Order_detial_Activity.class);
        intent.putExtra("active_id", active_id);
        context.startActivity(intent);
    }

    /**
     * 请求加载的数据
     *
     * @param activityId 活动id
     */
    private void loadDetail(String activityId) {
        Game_apply_Order_get_model model = new Game_apply_Order_get_model(activityId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(model));
        // The callback gets the auth key from the same HttpParamsBuild whose params are posted
        // below.
        HttpCallbackDecode<Game_Order_Detail_bean> callback = new HttpCallbackDecode<Game_Order_Detail_bean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Game_Order_Detail_bean data) {
                Log.e(Apply_Order_detial_Activity.this.TAG, "申请订单记录: " + data.toString());
                bonusList.clear();
                bonusList = data.getApplyStageList();

                // bindDetail must run before notifyDataSetChanged, because the adapter field is
                // first assigned inside bindDetail.
                bindDetail(data, data.getActivityType());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // The content is revealed even on failure; the labels then keep whatever text the
                // layout defines.
                rootScrollView.setVisibility(View.VISIBLE);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        String url = AppApi.buildUrl("game/activityApplyDetail");
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);
    }



    /**
     * Fills the labelled rows and builds a fresh adapter over bonusList on each call, then picks
     * rows by activityType: 1 shows the recharge date and hides the amount, 2 hides both, and any
     * other value shows both amount and date.
     */
    private void bindDetail(Game_Order_Detail_bean data, int activityType) {
        activeNameView.setText(data.getActivityName());
        // The prefix "活动时间：" is 5 characters including the full-width colon, so count 5 styles
        // exactly the label; a null value from the bean is appended as the text "null".
        activeTimeView.setText(highlightLabel("活动时间：" + data.getStartDate() + "-" + data.getEndData(), 5));
        userNameView.setText(highlightLabel("小号昵称：" + data.getNickname(), 5));
        gamePlaceView.setText(highlightLabel("游戏区服：" + data.getServerName(), 5));
        playerNameView.setText(highlightLabel("角色名称：" + data.getRoleName(), 5));
        // The remark label "备注：" is 3 characters long, hence count 3.
        remarkView.setText(highlightLabel("备注：" + data.getRemark(), 3));

        // A new adapter is set on every bind, so the list shows whatever bonusList refers to at
        // that moment.
        adapter = new Game_apply_detial_list_Adapter(this, bonusList, activityType);
        listView.setAdapter(adapter);

        if (activityType == 1) {
            applyTypeView.setText("单日累充");
            rechargeDateView.setText(highlightLabel("充值日期：" + data.getPayDate(), 5));
            rechargeMoneyView.setVisibility(View.GONE);

        } else if (activityType == 2) {
            applyTypeView.setText("多日累充");
            rechargeDateView.setVisibility(View.GONE);
            rechargeMoneyView.setVisibility(View.GONE);

        } else {
            applyTypeView.setText("单笔充值");
            rechargeMoneyView.setText(highlightLabel("充值金额：" + data.getPayAmount(), 5));
            rechargeDateView.setText(highlightLabel("充值日期：" + data.getPayDate(), 5));
        }

        // Shown only after every row has been filled and hidden as needed.
        rootScrollView.setVisibility(View.VISIBLE);

    }

    //文本前count个字符设为黑色加粗
    private SpannableString highlightLabel(String str, int count) {
        // count must not exceed str.length(), since setSpan throws for a range past the end of the
        // text; for "备注：abc" with count 3 only "备注：" is styled.
        SpannableString ss = new SpannableString(str);
        //设置字体颜色
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, count,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置为加粗
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, count,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both spans cover [0, count) and are exclusive at both ends, so text inserted at either
        // edge later does not pick up the style.
        return ss;
    }


}
