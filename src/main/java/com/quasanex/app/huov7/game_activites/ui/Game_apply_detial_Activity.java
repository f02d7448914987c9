/*
 * Shows the detail page for one game activity, identified by the "id" intent extra, and sends its
 * apply button to either an ordinary application or a rebate screen. onCreate and onNewIntent both
 * store the id and run setupUI, which binds the views, hides the root layout, sets up the WebView
 * and calls loadDetail. A successful detail response records the activity type and game id,
 * fetches the game header through loadGameDetail, and passes the bean to renderDetail, which fills
 * the text rows, the stage list and the H5 content page and then reveals the root layout. Tapping
 * apply first posts to user/isLogin; type 4 then opens RebateActivity, while other types go
 * through checkApplyStatus before opening Apply_game_Activity or a failure dialog. The fields
 * apply_type, game_id, activity_id and gameName carry state between these asynchronous callbacks.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.game_activites.adapter.Game_detial_bonus_Adapter;
import com.quasanex.app.huov7.game_activites.model.Apply_check_bean;
import com.quasanex.app.huov7.game_activites.model.Bonus_list_bean;
import com.quasanex.app.huov7.game_activites.model.Game_Apply_check_response_bean;
import com.quasanex.app.huov7.game_activites.model.Game_apply_detail_bean;
import com.quasanex.app.huov7.game_activites.model.Game_apply_model;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetail;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.dialog.Apply_fail_dialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class Game_apply_detial_Activity extends ImmerseActivity implements View.OnClickListener{
    TextView tv_game_type_three;
    TextView tv_game_type_two;
    TextView tv_game_type_one;
    TextView tv_active_name;
    TextView tv_active_time;
    TextView tv_active_status;
    TextView tv_apply_time;
    TextView tv_apply_rule;
    TextView tv_get_time;
    TextView tv_apply_type;
    TextView tv_money_type;
    ExpandableTextView expand_text_vip;
    TextView tv_titleName;
    TextView tv_titleRight;
    TextView tv_applay;
    ImageView iv_tip_msg;
    ImageView iv_titleLeft;
    RecyclerView rl_list;
    NoScrollWebView webView;
    Game_detial_bonus_Adapter adapter;
    CardView cv_web_view;
    RelativeLayout rl_list_view;
    LinearLayout ll_go_game_detail;
    LinearLayout ll_root_view;
    ImageView iv_game_head;
    TextView tv_game_name;
    TextView tv_people_num;
    TextView tv_actve_bouns_title;
    /**
     * Backing list for the stage adapter; the adapter is built on this same instance, so
     * renderDetail refills it in place and only has to notify the adapter.
     */
    ArrayList<Bonus_list_bean> bonusList = new ArrayList<>();
    /**
     * Activity type from the last detail response; it starts at 1, so before loadDetail succeeds
     * the apply button takes the ordinary login-then-check path rather than the rebate one.
     */
    int apply_type = 1;
    /**
     * Game id as a string, filled by loadDetail; until then it is empty, and that empty value is
     * what the header image click would pass on.
     */
    String game_id = "";
    /**
     * Read from the "id" extra in onCreate and onNewIntent; sent as gameActivityId and later
     * parsed with Long.valueOf when opening the application screen.
     */
    String activity_id = "";
    /**
     * Filled only by loadGameDetail's success callback and passed to Apply_game_Activity; it stays
     * empty if the header request has not returned or failed.
     */
    String gameName = "";

    /**
     * Runs again on every onNewIntent, so it rebinds views, builds a fresh adapter over the shared
     * bonusList, reapplies WebView settings and reloads the detail for the current activity_id.
     */
    private void setupUI() {
        Log.e("Game_apply_detial_Activ", "intenttest:setupUI: " + activity_id);
        // The whole page stays hidden until loadDetail either renders the data or fails, so
        // half-filled views are never shown.
        ll_root_view = (LinearLayout) findViewById(R.id.ll_root_view);
        ll_root_view.setVisibility(View.GONE);

        tv_game_type_one = findViewById(R.id.tv_game_type_one);
        tv_game_type_two = findViewById(R.id.tv_game_type_two);
        tv_game_type_three = findViewById(R.id.tv_game_type_three);
        tv_actve_bouns_title=findViewById(R.id.tv_actve_bouns_title);
        // Game type tags start hidden; loadGameDetail shows only as many of them as the response
        // provides.
        tv_game_type_one.setVisibility(View.GONE);
        tv_game_type_two.setVisibility(View.GONE);
        tv_game_type_three.setVisibility(View.GONE);
        tv_money_type = (TextView) findViewById(R.id.tv_money_type);
        tv_apply_type = (TextView) findViewById(R.id.tv_apply_type);
        expand_text_vip = (ExpandableTextView) findViewById(R.id.expand_text_vip);
        tv_get_time = (TextView) findViewById(R.id.tv_get_time);
        tv_apply_rule = (TextView) findViewById(R.id.tv_apply_rule);
        tv_apply_time = (TextView) findViewById(R.id.tv_apply_time);
        tv_active_status = (TextView) findViewById(R.id.tv_active_status);
        tv_active_time = (TextView) findViewById(R.id.tv_active_time);
        tv_active_name = (TextView) findViewById(R.id.tv_active_name);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        // These ids come from the com.jisheng.yxq R class rather than this package's R, so they
        // must resolve to views inside this layout for the casts and later calls to work.
        tv_game_name = findViewById(com.jisheng.yxq.R.id.tv_game_name);
        iv_game_head = (ImageView) findViewById(R.id.iv_game_head);
        ll_go_game_detail = (LinearLayout) findViewById(R.id.ll_go_game_detail);
        rl_list_view = (RelativeLayout) findViewById(R.id.rl_list_view);
        cv_web_view = (CardView) findViewById(R.id.cv_web_view);
        rl_list = (RecyclerView) findViewById(R.id.rl_list);
        webView = (NoScrollWebView) findViewById(com.jisheng.yxq.R.id.webView);
        tv_applay = (TextView) findViewById(R.id.tv_applay);
        iv_titleLeft = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        tv_titleName = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        tv_titleRight = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleRight);
        iv_tip_msg = (ImageView) findViewById(R.id.iv_tip_msg);
        // The right-hand title icon is repurposed as a help button that opens the help H5 page in
        // onClick.
        iv_tip_msg.setVisibility(View.VISIBLE);
        iv_tip_msg.setImageResource(R.mipmap.apply_reward_kefu);
        iv_tip_msg.setOnClickListener(this);

        tv_titleRight.setVisibility(View.GONE);
        tv_titleName.setText("活动详情");
        iv_titleLeft.setOnClickListener(this);
        tv_applay.setOnClickListener(this);
        ll_go_game_detail.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickability is switched off after the
        // listener is set; loadDetail turns it back on once game_id is known.
        ll_go_game_detail.setClickable(false);
        iv_game_head.setOnClickListener(this);
        cv_web_view.setVisibility(View.GONE);
        rl_list_view.setVisibility(View.VISIBLE);
        rl_list.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        rl_list.setNestedScrollingEnabled(false);
        adapter = new Game_detial_bonus_Adapter(this, bonusList);
        rl_list.setAdapter(adapter);
        rl_list.setFocusable(false);
        setupWebView();
        // Must come last: the detail callback writes into the views and adapter set up above.
        loadDetail(activity_id);
    }


    @Override
    public void onClick(View v) {
        // Each view is tested with its own if rather than else-if, which works because the ids
        // differ and at most one branch matches a click.
        if (v.getId() == iv_titleLeft.getId()) {
            finish();
        }
        if (v.getId() == tv_applay.getId()) {
            // Type 4 is the rebate activity; it needs only the login check, while every other type
            // also needs the server-side eligibility check.
            if(apply_type==4){
                checkLoginForRebate();
            }else{
                checkLoginThenApply();
            }
        }
        // The game header row and the game icon both open the game detail screen for game_id.
        if (v.getId() == ll_go_game_detail.getId()||v.getId() == iv_game_head.getId()) {
            GameDetailActivity.startWithFlagPosition(Game_apply_detial_Activity.this, game_id, 0, 1);
        }
        if (v.getId() == iv_tip_msg.getId()) {
            CustomerServiceWebActivity.launch(mContext, AppApi.buildUrl("system/helpInfoH5"));
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "id" extra is read before setupUI because setupUI ends by requesting the detail for
        // that id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_apply_detial);
        activity_id = getIntent().getStringExtra("id");
        setupUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent updates activity_id and rebuilds the page in place; views keep their
        // previous visibility and text except where setupUI or renderDetail reset them.
        super.onNewIntent(intent);
        activity_id = intent.getStringExtra("id");
        Log.e("Game_apply_detial_Activ", "intenttest:onNewIntent: " + activity_id);
        setupUI();
    }

    /**
     * Fills the header card (icon, name, size, player count and up to three type tags) for the
     * game linked to the activity; its success also sets gameName, which the ordinary apply flow
     * passes on.
     */
    private void loadGameDetail(int gameId) {
        HttpParams params = AppApi.createParams("game/detail");
        params.put("gameid", gameId + "");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/detail"), new HttpJsonCallBackDialog<GameDetail>() {
            @Override
            public void onDataSuccess(GameDetail data) {
                if (data != null) {
                    if (data.getData() != null) {
                        gameName = data.getData().getGamename();
                        Log.e("Game_apply_detial_Activ", "详情页头部数据: " + data.toString());
                        // The icon is drawn with 10dp rounded corners, converted to pixels for the
                        // current screen density.
                        RequestOptions requestOptions=RequestOptions.bitmapTransform(new RoundedCorners(BaseAppUtil.dpToPx(Game_apply_detial_Activity.this,10.0F)));
                        RequestBuilder<Drawable> requestBuilder= Glide.with(Game_apply_detial_Activity.this). load(data.getData().getIcon());
                        requestBuilder.apply(requestOptions);
                        requestBuilder.into(iv_game_head);
                        tv_game_name.setText(data.getData().getGamename());
                        // The player count is formatted by CommonUtil.formatCount and shown after
                        // the game size, separated by two spaces.
                        String size = CommonUtil.formatCount(data.getData().getConsultInfo().getPlayerCount());
                        tv_people_num.setText(data.getData().getSize() + "  " + size + "人在玩");
                        // Tags fill in order; with two tags in the list, only the first two views
                        // are made visible and the third keeps the GONE state from setupUI, while
                        // tags past the third are never shown.
                        if (data.getData().getGameTypeList().size() >= 1) {
                            tv_game_type_one.setText(data.getData().getGameTypeList().get(0));
                            tv_game_type_one.setVisibility(View.VISIBLE);
                        }
                        if (data.getData().getGameTypeList().size() >= 2) {
                            tv_game_type_two.setText(data.getData().getGameTypeList().get(1));
                            tv_game_type_two.setVisibility(View.VISIBLE);
                        }
                        if (data.getData().getGameTypeList().size() >= 3) {
                            tv_game_type_three.setText(data.getData().getGameTypeList().get(2));
                            tv_game_type_three.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            // A data failure leaves the header at its layout defaults and gameName empty.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String order) {

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String order) {
                Log.e("Game_apply_detial_Activ", "详情页头部数据: " + strMsg + errorNo);
            }
        });
    }

    /**
     * Asks the server whether the current user may apply to this activity; status 1 opens the
     * application screen and any other status, or a request failure, shows the failure dialog.
     */
    private void checkApplyStatus() {
        Apply_check_bean apply_check_bean = new Apply_check_bean();
        apply_check_bean.setActivityId(activity_id);
        // The JSON of the request bean is wrapped by HttpParamsBuild, and its auth key is given to
        // the callback so the response can be decoded.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(apply_check_bean));
        HttpCallbackDecode<Game_Apply_check_response_bean> httpCallback = new HttpCallbackDecode<Game_Apply_check_response_bean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Game_Apply_check_response_bean data, String order, String strMsg) {
                super.onDataSuccess(data, order, strMsg);
                Log.e("Game_apply_detial_Activ", "普通申请检查登录01: " + data.toString());

                // Here the three-argument overload does the work, unlike the login checks below
                // where the one-argument overload does.
                if (data.getStatus() == 1) {
                    // An empty activity_id is skipped because Long.valueOf cannot parse it.
                    if (!TextUtils.isEmpty(activity_id)) {
                        Apply_game_Activity.start(mContext, gameName, Long.valueOf(activity_id));
                    }
                } else {
                    Apply_fail_dialog apply_fail_dialog = new Apply_fail_dialog();
                    apply_fail_dialog.show(mContext);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("兑换失败理由：列表", msg + "  " + code);
                L.log("Game_apply_detial_Activ", "$code $msg");
                Apply_fail_dialog apply_fail_dialog = new Apply_fail_dialog();
                apply_fail_dialog.show(mContext);

            }

            @Override
            public void onDataSuccess(Game_Apply_check_response_bean data) {

            }

        };
        // Same callback flags as the two login checks.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);


        RxVolley.post(AppApi.buildUrl("game/activityApplyCheck"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    //普通申请登录
    private void checkLoginThenApply() {
        // Sends a default CommPageRequstBean only to satisfy the signed request format; the
        // response body is ignored and success alone means the user is logged in.
        CommPageRequstBean params = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(params));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                Log.e("Game_apply_detial_Activ", "普通申请检查登录00: " + data.toString());
                //去检查状态
                checkApplyStatus();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("Game_apply_detial_Activ", code + " " + msg);
                // Only code "500" shows its message as a toast; every other failure is only
                // logged.
                if (code.equals("500")) {
                    T.show(mContext, msg);
                }
            }

            @Override
            public void onDataSuccess(Object data, String order, String strMsg) {
                super.onDataSuccess(data, order, strMsg);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    //返利申请登录
    private void checkLoginForRebate() {
        // Same request as checkLoginThenApply, but success opens RebateActivity directly with no
        // eligibility check.
        CommPageRequstBean params = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(params));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                RebateActivity.start(mContext);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("Game_apply_detial_Activ", code + " " + msg);
                // As in the ordinary flow, only code "500" reaches the user as a toast.
                if (code.equals("500")) {
                    T.show(mContext, msg);
                }
            }

            @Override
            public void onDataSuccess(Object data, String order, String strMsg) {
                super.onDataSuccess(data, order, strMsg);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Configures the view that shows the activity's H5 content: JavaScript and DOM storage on,
        // app cache and database off, and LOAD_NO_CACHE so each load fetches the page again.
        WebSettings webSettings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The H5 page can load http resources inside an https page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Single-column layout with overview mode fits the page to the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (Build.VERSION.SDK_INT >= 21) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;

            }
        });

    }


    @Override
    protected void setStatusBarColor() {
        // Overrides the base activity's hook to give this screen a transparent status bar in light
        // mode.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }


    /**
     * Launch entry point; the id is stored under the "id" key that onCreate and onNewIntent read
     * back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, Game_apply_detial_Activity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    // 前5个字符（标签）设为黑色加粗
    private SpannableString textTitle(String strs) {
        // Indices 0 to 5 match the five-character labels every caller prepends, such as "活动名称："; a
        // string shorter than five characters would make setSpan throw.
        SpannableString spStr = new SpannableString(strs);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan textColor = new ForegroundColorSpan(Color.BLACK);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading onto text inserted at either
        // edge of the label.
        spStr.setSpan(textColor, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan style = new StyleSpan(Typeface.BOLD);
        spStr.setSpan(style, 0, 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spStr;
    }

    /**
     * Fills every row of the page from one detail bean; it runs after apply_type and the stage
     * types are set, and it makes the root layout visible only at the end.
     */
    private void renderDetail(Game_apply_detail_bean data) {
        // Clearing first means a reload after onNewIntent replaces the old stages instead of
        // appending to them.
        bonusList.clear();
        bonusList.addAll(data.getActivityStageList());
        adapter.notifyDataSetChanged();

        //活动详情内容H5页面
        String api = "game/gameActivityDetailContent";
        // The H5 URL is the built content endpoint plus the activity id plus whatever
        // AppApi.buildQueryString returns; with id 42 it is the endpoint, then
        // "?gameActivityId=42", then that query string.
        String h5_url = AppApi.buildUrl(api);
        String userSid = h5_url + "?gameActivityId=" + data.getId();
        String querys = AppApi.buildQueryString(h5_url, false);
        String url = userSid + querys;
        webView.loadUrl(url);

        int type = data.getType();
        Log.e("Game_apply_detial_Activ", "H5链接: " + url);
        Log.e("Game_apply_detial_Activ", "H5链接type: " + type);
        // The server decides whether the apply button is shown, whatever the activity type.
        if(data.isShowApplyButton()){
            tv_applay.setVisibility(View.VISIBLE);
        }else{

            tv_applay.setVisibility(View.GONE);

        }


        // Each row is its label joined with the value, so textTitle styles exactly the label.
        String game_name = "活动名称：" + data.getName();
        tv_active_name.setText(textTitle(game_name));

        String active_time = "活动时间：" + data.getStartDate() + "-" + data.getEndDate();
        tv_active_time.setText(textTitle(active_time));

        // startStatus 1 and 2 get their own text and colors; any other value, including unexpected
        // ones, is shown as ended.
        if (data.getStartStatus() == 1) {
            tv_active_status.setText("未开始");
            tv_active_status.setBackgroundResource(R.drawable.game_apply_time_status_red);
            tv_active_status.setTextColor(Color.parseColor("#ff334a"));
        } else if (data.getStartStatus() == 2) {
            tv_active_status.setText("进行中");
            tv_active_status.setBackgroundResource(R.drawable.game_apply_time_status_green);
            tv_active_status.setTextColor(Color.parseColor("#16d1be"));
        } else {
            tv_active_status.setText("已结束");
            tv_active_status.setTextColor(Color.parseColor("#777777"));
            tv_active_status.setBackgroundResource(R.drawable.game_apply_time_status_gray);
        }
        //渲染不同活动类型数据
        if (type == 1 || type == 2 || type == 3) {
            tv_apply_time.setVisibility(View.VISIBLE);
            tv_apply_rule.setVisibility(View.VISIBLE);
            tv_get_time.setVisibility(View.VISIBLE);
            expand_text_vip.setVisibility(View.VISIBLE);
            tv_apply_type.setVisibility(View.GONE);
            tv_money_type.setVisibility(View.GONE);
            cv_web_view.setVisibility(View.GONE);
            rl_list_view.setVisibility(View.VISIBLE);
            // applyTimeType 1 and 2 are handled explicitly; any other value falls through to the
            // 30-day text.
            if (data.getApplyTimeType() == 1) {
                String apply_time = "申请时间：永久";
                tv_apply_time.setText(textTitle(apply_time));
            } else if (data.getApplyTimeType() == 2) {
                String apply_time = "申请时间：最晚活动结束后15天内";
                tv_apply_time.setText(textTitle(apply_time));
            } else {
                String apply_time = "申请时间：最晚活动结束后30天内";
                tv_apply_time.setText(textTitle(apply_time));
            }

            // Type 1 words its rule per day and type 2 per activity period; in both, applyRule 1
            // picks the one-stage-only text and anything else the each-stage text.
            if (type == 1) {
                if (data.getApplyRule() == 1) {
                    String apply_rule = "申请规则：每天所有档位仅能选择一档申请一次";
                    tv_apply_rule.setText(textTitle(apply_rule));
                } else {
                    String apply_rule = "申请规则：每天每档只可申请一次（满足高档位可同时申请低档位）";
                    tv_apply_rule.setText(textTitle(apply_rule));
                }
            } else if (type == 2) {
                if (data.getApplyRule() == 1) {
                    String apply_rule = "申请规则：活动期间所有档位仅能选择一档申请一次";
                    tv_apply_rule.setText(textTitle(apply_rule));
                } else {
                    String apply_rule = "申请规则：活动期间每档只可申请一次（满足高档位可同时申请低档位）";
                    tv_apply_rule.setText(textTitle(apply_rule));
                }
            } else {
                // Type 3 uses applyTimes instead of applyRule: 0 shows the unlimited text, while 3
                // gives "每天每档可申请3次".
                if (data.getApplyTimes() == 0) {
                    String apply_rule = "申请规则：每天每档申请次数不限";
                    tv_apply_rule.setText(textTitle(apply_rule));
                } else {
                    String apply_rule = "申请规则：每天每档可申请" + data.getApplyTimes() + "次";
                    tv_apply_rule.setText(textTitle(apply_rule));
                }
            }

            // Values 1 to 5 each pick a payout-time text; any other value leaves the row showing
            // whatever text it held before.
            switch (data.getGivenTimeType()) {
                case 1:
                    String time1 = "发放时间：申请后次日0点发放";
                    tv_get_time.setText(textTitle(time1));
                    break;
                case 2:
                    String time2 = "发放时间：申请后24小时内发放";
                    tv_get_time.setText(textTitle(time2));
                    break;
                case 3:
                    String time3 = "发放时间：申请后48小时内发放";
                    tv_get_time.setText(textTitle(time3));
                    break;
                case 4:
                    String time4 = "发放时间：活动结束后24小时内发放";
                    tv_get_time.setText(textTitle(time4));
                    break;
                case 5:
                    String time5 = "发放时间：活动结束后48小时内发放";
                    tv_get_time.setText(textTitle(time5));
                    break;
                default:
                    break;
            }

            String vip_exit_again = "活动说明：" + data.getDesc();
            expand_text_vip.setText(textTitle(vip_exit_again));

            // Set as plain text without textTitle, so this heading is not given the black bold
            // label style.
            tv_actve_bouns_title.setText("活动内容：");
        } else if (type == 4) {
            tv_actve_bouns_title.setText("返利内容：");
            tv_apply_rule.setVisibility(View.GONE);
            tv_get_time.setVisibility(View.GONE);
            tv_apply_time.setVisibility(View.VISIBLE);
            if (data.getApplyTimeType() == 1) {
                String apply_time = "申请时间：永久";
                tv_apply_time.setText(textTitle(apply_time));
            } else if (data.getApplyTimeType() == 2) {
                String apply_time = "申请时间：最晚活动结束后15天内";
                tv_apply_time.setText(textTitle(apply_time));
            } else {
                String apply_time = "申请时间：最晚活动结束后30天内";
                tv_apply_time.setText(textTitle(apply_time));
            }
            tv_apply_type.setVisibility(View.VISIBLE);
            // rebateGivenType 1 shows automatic payout; every other value shows manual
            // application.
            if (data.getRebateGivenType() == 1) {
                String apply_type = "申请方式：自动发放";
                tv_apply_type.setText(textTitle(apply_type));
            } else {
                String apply_type = "申请方式：手动申请";
                tv_apply_type.setText(textTitle(apply_type));
            }

            tv_money_type.setVisibility(View.VISIBLE);
            String money_apply_type = "返利货币：" + data.getRebateCurrency();
            tv_money_type.setText(textTitle(money_apply_type));

            expand_text_vip.setVisibility(View.VISIBLE);
            String vip_exit_again = "返利说明：" + data.getDesc();
            expand_text_vip.setText(textTitle(vip_exit_again));

            cv_web_view.setVisibility(View.VISIBLE);
            rl_list_view.setVisibility(View.GONE);
        } else {
            cv_web_view.setVisibility(View.VISIBLE);
            rl_list_view.setVisibility(View.GONE);
            expand_text_vip.setVisibility(View.GONE);//活动说明
            tv_get_time.setVisibility(View.GONE);//发放时间
            tv_apply_rule.setVisibility(View.GONE);//申请规则
            tv_money_type.setVisibility(View.GONE);//返利货币
            tv_apply_type.setVisibility(View.GONE);//申请方式
            tv_apply_time.setVisibility(View.GONE);//申请时间
            rl_list_view.setVisibility(View.GONE);//活动内容
        }
        // Reached for every type, so the page is always revealed once a detail has been rendered.
        ll_root_view.setVisibility(View.VISIBLE);

    }

    /**
     * Requests the activity detail by gameActivityId; the parameter shadows the field of the same
     * name, though setupUI passes the field's value.
     */
    private void loadDetail(String activity_id) {
        HttpParams params = AppApi.createParams("game/gameActivityDetail");
        params.put("gameActivityId", activity_id);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/gameActivityDetail"), new HttpJsonCallBackDialog<Game_apply_model>() {
            @Override
            public void onDataSuccess(Game_apply_model data) {
                Game_apply_detail_bean game_apply_detail_bean = data.getData();
                // apply_type is stored before rendering because onClick reads it later to choose
                // between the rebate and ordinary flows.
                apply_type = data.getData().getType();
                // Each stage bean is given the activity type so the adapter can pick its row style
                // per type.
                for (int i = 0; i < game_apply_detail_bean.getActivityStageList().size(); i++) {
                    //给福利赋值类型，显示不同红利列表
                    ((Bonus_list_bean) game_apply_detail_bean.getActivityStageList().get(i)).setApply_type(apply_type);
                }
                Log.e("Game_apply_detial_Activ", "详情页数据: " + game_apply_detail_bean.toString());
                // game_id is set and the header row made clickable before the header request
                // starts, so the row can only be tapped once a real id is known.
                game_id = game_apply_detail_bean.getGameId() + "";
                ll_go_game_detail.setClickable(true);
                loadGameDetail(game_apply_detail_bean.getGameId());
                // renderDetail runs right after loadGameDetail is started and does not wait for
                // its response; the header fills in whenever that request returns.
                renderDetail(game_apply_detail_bean);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String order) {
                Log.e("Game_apply_detial_Activ", "onDataFailure: " + strMsg + errorNo);
                // The root layout is shown on failure too, so the screen is not left blank even
                // though no detail data was rendered.
                ll_root_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String order) {
                // A transport failure is handled the same way as a data failure: logged, then the
                // root layout is revealed.
                Log.e("Game_apply_detial_Activ", "onFailure: " + strMsg + errorNo);
                ll_root_view.setVisibility(View.VISIBLE);
            }
        });
    }

}
