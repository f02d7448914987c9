/*
 * Shows the signed-in user's point balance and a list of achievement tasks, loaded from two
 * endpoints over RxVolley. On creation the screen checks login: if signed in it calls loadMyScore
 * and loadAchievementTasks, otherwise it starts login and shows a placeholder row. The same pair
 * of loads reruns on swipe-to-refresh, on an AchievementTaskEvent and on a login-success string
 * event, while the refresh button reloads only the score. The flags scoreRefreshing and
 * achievementRefreshing carry state from these triggers to the network callbacks and decide
 * whether a loading display is shown. Leaving by the title back icon or the system back key first
 * posts TaskHallUpdateEvent.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.AchievementTaskBean;
import com.quasanex.app.huov7.task.model.AchievementTaskEvent;
import com.quasanex.app.huov7.task.model.AchievementTaskResultBean;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.TaskEnum;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.provider.AchievementTaskBeanProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AchievementActivity extends ImmerseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_downManager)
    ImageView iv_downManager;
    @BindView(R.id.tv_share)
    TextView tvRecord;

    @BindView(R.id.tv_my_score)
    TextView tv_my_score;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_proccess)
    TextView tv_total_recharge_proccess;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_des)
    TextView tv_total_recharge_des;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_recharge_status)
    TextView tv_total_recharge_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_recharge)
    TextView tv_available_score_total_recharge;
    @BindView(com.quasanex.app.huov7.R.id.iv_total_recharge_completed)
    ImageView iv_total_recharge_completed;

    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_proccess)
    TextView tv_total_signin_proccess;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_des)
    TextView tv_total_signin_des;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_signin_status)
    TextView tv_total_signin_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_signin)
    TextView tv_available_score_total_signin;
    @BindView(com.quasanex.app.huov7.R.id.iv_total_signin_completed)
    ImageView iv_total_signin_completed;

    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_proccess)
    TextView tv_total_answer_proccess;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_des)
    TextView tv_total_answer_des;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_answer_status)
    TextView tv_total_answer_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_answer)
    TextView tv_available_score_total_answer;
    @BindView(com.quasanex.app.huov7.R.id.iv_total_answer_completed)
    ImageView iv_total_answer_completed;

    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_proccess)
    TextView tv_total_comment_proccess;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_des)
    TextView tv_total_comment_des;
    @BindView(com.quasanex.app.huov7.R.id.tv_total_comment_status)
    TextView tv_total_comment_status;
    @BindView(com.quasanex.app.huov7.R.id.tv_available_score_total_comment)
    TextView tv_available_score_total_comment;
    @BindView(com.quasanex.app.huov7.R.id.iv_total_comment_completed)
    ImageView iv_total_comment_completed;

    /**
     * Created in initViews; the first loads start at the end of initViews, so the adapter exists
     * before any load callback touches it.
     */
    private MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter, holding either AchievementTaskBean rows or a single
     * EmptyBean placeholder; it is cleared and refilled in place, so the adapter keeps seeing the
     * same instance.
     */
    private Items items = new Items();
    // 记录正在刷新
    private boolean scoreRefreshing;
    /**
     * True from a swipe refresh until the task request finishes; while it is set,
     * loadAchievementTasks turns off its callback's loading display because the swipe spinner
     * already shows progress.
     */
    private boolean achievementRefreshing;

    /**
     * One handler for three views, chosen by view id; the bindings route clicks here through a
     * debouncing listener.
     */
    @OnClick({R.id.ll_score_mall, R.id.iv_titleLeft, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_score_mall:
                ScoreMallNewActivity.start(context);
                break;
            case R.id.iv_titleLeft:
                // Posted before finish so a task hall screen listening on the bus can update;
                // onBackPressed posts the same event, so both exits notify it.
                EventBus.getDefault().post(new TaskHallUpdateEvent());
                finish();
                break;
            case R.id.iv_refresh:
                // Skips rapid repeat taps; setting scoreRefreshing before loadMyScore makes that
                // request show its loading display, which the other score loads do not.
                if (!CommonUtil.isFastDoubleClick()) {
                    scoreRefreshing = true;
                    loadMyScore();
                }
                break;
        }
    }

    /**
     * Reloads both score and task list on every AchievementTaskEvent; delivery on the main thread
     * lets the callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAchievementTaskEvent(AchievementTaskEvent event) {
        loadMyScore();
        loadAchievementTasks();
    }

    /**
     * Receives any String posted on the bus, but only the LOGIN_SUCCESS value triggers a reload; a
     * successful list load then replaces the not-logged-in placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)) {
            loadMyScore();
            loadAchievementTasks();
        }
    }

    /**
     * The order matters: views are bound before registering because the main-thread handlers use
     * bound views, and initViews needs them too and starts the first loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_achievement);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new TaskHallUpdateEvent());
        super.onBackPressed();
    }

    /**
     * Unregistered here so the bus stops delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by the SwipeRefreshLayout; the login is checked first, and on failure login starts
     * and the spinner stops at once, since no request is sent.
     */
    @Override
    public void onRefresh() {
        AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onSuccess() {
                // Set before the loads so loadAchievementTasks reads true and suppresses its own
                // loading display.
                achievementRefreshing = true;
                loadMyScore();
                loadAchievementTasks();
            }

            @Override
            public void onFailure(String result) {
                AuthLoginUtil.getInstance().login(context, false);
                swiperefresh.setRefreshing(false);
                achievementRefreshing = false;
            }
        });

    }

    /**
     * Posts an empty BaseRequestBean as JSON to task/growTask/access, handing the auth key from
     * HttpParamsBuild to the callback. On success the list is ranked and copied into items.
     * Success and failure both stop the swipe spinner and clear achievementRefreshing.
     */
    private void loadAchievementTasks() {
        BaseRequestBean bean = new BaseRequestBean();
        String content = GsonUtil.getGson().toJson(bean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);
        HttpCallbackDecode<AchievementTaskResultBean> mHttpCallback = new
                HttpCallbackDecode<AchievementTaskResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AchievementTaskResultBean data) {
                // Clears items first, so the placeholder or the previous rows are replaced rather
                // than added to.
                items.clear();
                achievementRefreshing = false;
                swiperefresh.setRefreshing(false);
                List<AchievementTaskBean> list = data.getList();
                L.log(tag, "data ==>  " + data);

                for (AchievementTaskBean achievementTaskBean : list) {
                    // Gives each task a fixed rank by code: TOTAL_CHARGE 1, TOTAL_SIGN 2,
                    // TOTAL_ANSWER 3, TOTAL_GOOD_COMMENT 4. Other codes keep the sort value the
                    // bean already has.
                    final TaskEnum enumByCode = TaskEnum.getEnumByCode(achievementTaskBean.getTask_pcode());
                    switch (enumByCode){

                        case TOTAL_CHARGE:
                            achievementTaskBean.setSort(1);
                            break;

                        case TOTAL_SIGN:
                            achievementTaskBean.setSort(2);
                            break;

                        case TOTAL_ANSWER:
                            achievementTaskBean.setSort(3);
                            break;

                        case TOTAL_GOOD_COMMENT:
                            achievementTaskBean.setSort(4);
                            break;
                        default:
                    }
                }
                // Sorts ascending by rank. For example, tasks arriving as TOTAL_ANSWER,
                // TOTAL_CHARGE get 3 and 1 and are shown as TOTAL_CHARGE, TOTAL_ANSWER.
                // Collections.sort is stable, so equal ranks keep the server's order.
                Collections.sort(list, (t1, t2) -> t1.getSort() - t2.getSort());

                items.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(tag, code + " " + msg);
                swiperefresh.setRefreshing(false);
                achievementRefreshing = false;
            }

            // The three-argument success path calls super, then also stops the spinner and clears
            // the flag.
            @Override
            public void onDataSuccess(AchievementTaskResultBean data, String s, String msg) {
                super.onDataSuccess(data, s, msg);
                swiperefresh.setRefreshing(false);
                achievementRefreshing = false;
            }
        };
        mHttpCallback.setShowTs(true);
        mHttpCallback.setLoadingCancel(false);
        // Inverted flag: a load from a swipe refresh shows no loading display because the spinner
        // already does, while the initial and event-driven loads show it.
        mHttpCallback.setShowLoading(!achievementRefreshing);
        RxVolley.post(AppApi.buildUrlV8("task/growTask/access"), httpParamsBuild.getHttpParams(), mHttpCallback);

    }

    /**
     * Fetches the point balance from amount/userAmountInfo into tv_my_score. scoreRefreshing is
     * cleared on both success and failure, and a null body or a failure shows 0 instead of leaving
     * the old value.
     */
    private void loadMyScore() {
        BaseRequestBean bean = new BaseRequestBean();
        String content = GsonUtil.getGson().toJson(bean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);

        HttpCallbackDecode<MyScoreBean> mHttpCallback = new HttpCallbackDecode<MyScoreBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                scoreRefreshing = false;
                if (data != null) {
                    tv_my_score.setText("我的积分：" + data.getScore_remain());
                } else {
                    tv_my_score.setText("我的积分：" + "0");
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(tag, code + " " + msg);
                scoreRefreshing = false;
                tv_my_score.setText("我的积分：" + "0");
            }


        };
        mHttpCallback.setShowTs(true);
        mHttpCallback.setLoadingCancel(false);
        // Shows the loading display only when the refresh button set scoreRefreshing, so the score
        // loads paired with the task list show none.
        mHttpCallback.setShowLoading(scoreRefreshing);
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), httpParamsBuild.getHttpParams(), mHttpCallback);
    }

    /**
     * Sets up the title bar, list, swipe refresh and app-bar coupling, then runs the first login
     * check; it must follow ButterKnife.bind because every step uses bound views.
     */
    private void initViews() {
        iv_share.setVisibility(View.GONE);
        iv_downManager.setVisibility(View.GONE);
        // The share text view is reused as the reset-record label, and the share and download
        // icons are hidden.
        tvRecord.setVisibility(View.VISIBLE);
        tvRecord.setText("重置记录");
        tv_titleName.setText("成就任务");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Every row gets 10dp of space below it, and the row at layout position 0 also gets 10dp
        // above, so the list has even space at the top.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space = BaseAppUtil.dpToPx(context, 10.0F);
                outRect.bottom = space;
                int childAdapterPosition = parent.getChildLayoutPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = space;
                }
            }
        });
        // Registers two row types, AchievementTaskBean and EmptyBean; every object put into items
        // must be one of these.
        adapter = new MultiTypeAdapter(items);
        adapter.register(AchievementTaskBean.class, new AchievementTaskBeanProvider(context));
        adapter.register(EmptyBean.class, new EmptyProvider(true));
        recyclerView.setAdapter(adapter);

        swiperefresh.setOnRefreshListener(this);
        // Scales the spinner in as it moves from -20 to 100 pixels below the top.
        swiperefresh.setProgressViewOffset(true, -20, 100);
        swiperefresh.setColorSchemeResources(com.quasanex.app.huov7.R.color.bg_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The AppBarLayout offset is 0 when the bar is fully expanded and negative once it
        // collapses, so pull-to-refresh is enabled only at full expansion. A downward drag on a
        // collapsed bar therefore expands it instead of starting a refresh.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            if (offset >= 0) {
                swiperefresh.setEnabled(true);
            } else {
                swiperefresh.setEnabled(false);
            }

        });

        // Initial load: signed-in users get both requests; others are sent to login and see a
        // placeholder row until the login-success event reloads the data.
        AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onSuccess() {
                loadMyScore();
                loadAchievementTasks();
            }

            @Override
            public void onFailure(String result) {
                AuthLoginUtil.getInstance().login(context, false);
                // Replaces the list contents with a single EmptyBean row that carries the login
                // prompt.
                items.clear();
                EmptyBean emptyBean = new EmptyBean("暂未登录，点击此处进行登录");
                items.add(emptyBean);
                adapter.notifyDataSetChanged();
            }
        });

        // Guarded by the fast-click check; when the login check fails, it clears
        // achievementRefreshing and starts login.
        tvRecord.setOnClickListener(v -> {
            if (!CommonUtil.isFastDoubleClick()) {
                AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String result) {
                        achievementRefreshing = false;
                        AuthLoginUtil.getInstance().login(context, false);
                    }
                });
            }
        });
    }

    /**
     * Launches this screen from the given context with no extras, since all data is loaded after
     * the login check.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AchievementActivity.class);
        context.startActivity(intent);
    }
}
