/*
 * Shows one day's welfare tasks in a list and takes a task when its button is pressed.
 * onCreateViewLazy builds the list and adapter, registers with the EventBus, then calls loadTasks,
 * which asks freshman/welfareList for this day and refills the shared tasks list in place.
 * takeTask refuses when not logged in, opens the card page for the card task, or posts to
 * freshman/takeWelfare. On success it posts GetGiftSuccessEvent, which every registered day page
 * receives, so all of them reload. day and loggedIn survive a rebuild through the saved state,
 * while the pager falls back to the view's container.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.CountTimeFirstDayEvent;
import com.quasanex.app.huov7.newusergift.model.GetGiftBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.Gift_Item_Bean;
import com.quasanex.app.huov7.newusergift.model.LoadingFinshEvent;
import com.quasanex.app.huov7.newusergift.model.WelfareListResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftMissionAdapter;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One day (0 to 2) of the new-user welfare page: the day's tasks, each taken with its button.
 * Every load tells the page it is done (LoadingFinshEvent); the first day's also hands over the
 * remaining times. A taken gift (GetGiftSuccessEvent, also posted after log-in) reloads every day.
 */
public class NewUserGiftFragment extends AutoLazyFragment {
    /** The task code taken by choosing a card on its own page. */
    private static final String CARD_CODE = "G_100001";
    /** The task that asks for a bound phone first. */
    private static final String PHONE_CODE = "G_100004";

    /**
     * The pager whose height follows this page's content; it is null after a rebuild until
     * onCreateViewLazy takes the container.
     */
    private ViewPager viewPager;
    /**
     * Zero-based, while the server counts from 1: day 0 requests day 1. Only day 0 posts the
     * countdown times.
     */
    private int day;
    /**
     * Checked by takeTask before any request; onGetGiftSuccessEvent sets it to true.
     */
    private boolean loggedIn;
    /**
     * The one list the adapter holds; loadTasks clears and refills it in place, so
     * notifyDataSetChanged is enough and no new adapter is needed.
     */
    private final List<Gift_Item_Bean> tasks = new ArrayList<>();
    private NewUserGiftMissionAdapter adapter;

    /**
     * The system makes the page again this way when it rebuilds the screen: its day and log-in
     * state come back from its saved state, and its pager is the container it is shown in.
     */
    public NewUserGiftFragment() {
    }

    /**
     * Used when the page is first made; the pager passed here cannot be restored from saved state,
     * which is why onCreateViewLazy has a fallback.
     */
    public NewUserGiftFragment(ViewPager viewPager, int day, boolean loggedIn) {
        this.viewPager = viewPager;
        this.day = day;
        this.loggedIn = loggedIn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the values from the constructor stay as they are.
        if (savedInstanceState != null) {
            day = savedInstanceState.getInt("day");
            loggedIn = savedInstanceState.getBoolean("loggedIn");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("day", day);
        outState.putBoolean("loggedIn", loggedIn);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // After a rebuild the no-argument constructor leaves viewPager null. The container is used
        // instead, so loadTasks can still call requestLayout on it.
        if (viewPager == null) {
            viewPager = (ViewPager) container;
        }
        setContentView(R.layout.fragment_new_user_gift);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter must exist before loadTasks, whose callback calls notifyDataSetChanged on
        // it.
        adapter = new NewUserGiftMissionAdapter(tasks);
        adapter.setOnItemClickListener(new NewUserGiftMissionAdapter.OnItemClickLisener() {
            @Override
            public void onReceive(String code) {
                takeTask(code);
            }

            @Override
            public void onVerify(String code) {
                // Only the phone task opens the phone-binding dialog; any other task that needs
                // verification just gets a toast.
                if (PHONE_CODE.equals(code)) {
                    new User_welfare_tip_checkphone_dialog().show(mContext);
                } else {
                    T.show(mContext, "请先完成认证");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Registered before the first load so no success event is missed. It is removed in
        // onDestroyViewLazy, so a destroyed view stops reloading on GetGiftSuccessEvent.
        EventBus.getDefault().register(this);
        loadTasks();
    }

    @Override
    protected void onDestroyViewLazy() {
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGiftSuccessEvent(GetGiftSuccessEvent event) {
        // Also posted once the page has started the task after log-in.
        loggedIn = true;
        // Every registered day page runs this, so one taken gift refreshes all days with the
        // logged-in state.
        loadTasks();
    }

    private void loadTasks() {
        HttpParams params = AppApi.createParams("freshman/welfareList");
        params.put("day", day + 1);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("freshman/welfareList"), new HttpJsonCallBackDialog<WelfareListResultBean>() {
            @Override
            public void onDataSuccess(WelfareListResultBean result) {
                WelfareListResultBean.DataBean data = result.getData();
                // The list is cleared even when data or its list is null, so the page shows empty
                // rather than old tasks.
                tasks.clear();
                if (data != null && data.getList() != null) {
                    tasks.addAll(data.getList());
                }
                adapter.notifyDataSetChanged();
                // The pager takes the height of its pages, which changed.
                viewPager.requestLayout();
                // If data is null, no countdown event is posted, but LoadingFinshEvent below still
                // is.
                if (day == 0 && data != null) {
                    EventBus.getDefault().post(new CountTimeFirstDayEvent(data.getTime_top(), data.getTime_bottom()));
                }
                EventBus.getDefault().post(new LoadingFinshEvent());
            }

            @Override
            public void onFailure(int code, String msg, String json) {
                // Failure posts LoadingFinshEvent too, so the page's loading wait ends either way.
                EventBus.getDefault().post(new LoadingFinshEvent());
            }
        });
    }

    private void takeTask(String code) {
        // Without log-in only a toast is shown and no request is made.
        if (!loggedIn) {
            T.show(mContext, "请先登录");
            return;
        }
        // The card task is taken on its own page, with no request from here.
        if (CARD_CODE.equals(code)) {
            NewUsergiftCardActivity.start(mContext);
            return;
        }
        // The body is the task code with an empty second field, turned into JSON. The auth key
        // from the same build is given to the decoding callback.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetGiftBean(code, "")));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "领取成功");
                // Posting this reloads this page and every other registered day page through
                // onGetGiftSuccessEvent.
                EventBus.getDefault().post(new GetGiftSuccessEvent(0));
            }
        };
        // The loading dialog shows during the request and cannot be cancelled.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("freshman/takeWelfare"), httpParamsBuild.getHttpParams(), callback);
    }
}
