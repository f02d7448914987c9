/*
 * Shows a paged list of game server openings for one chosen day, with a horizontal strip of day
 * tabs above it and a per-row toggle that adds or removes a device calendar reminder. initViews
 * builds the day tabs from the "type" argument (2 gives upcoming days, 3 gives past days), selects
 * the first tab and starts a refresh. getPageData then requests a page for selectedDate and marks
 * rows that match an existing calendar event. Tapping a tab changes selectedDate and refreshes the
 * list. The remind toggle stores selectedGame and calendarEvent, then acts at once or asks for
 * calendar permission and replays the action from onPermissionsGranted using pendingRemind; a
 * successful calendar change flips the row flag and reports it through updatePrebook.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.TimeCategoryItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.model.StartServerGameResultBean;
import com.quasanex.app.huov7.model.TimeCategoryBean;
import com.quasanex.app.huov7.provider.StartServerGamesProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.util.DeviceUtil;
import com.jisheng.yxq.R;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 开服表列表
 */
public class StartServerListNewFragment extends AutoLazyFragment implements
        AdvRefreshListener,
        EasyPermissions.PermissionCallbacks
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Wraps swrefresh and handles paging of the server list; it is created in initViews, so it is
     * null until the view is built.
     */
    BaseRefreshLayout refreshHelper;
    int itemSpacing;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(com.quasanex.app.huov7.R.id.rl_day_category)
    RecyclerView rl_day_category;

    /**
     * Backing list shared with serverAdapter; each call to refreshHelper.resultLoadData passes
     * this list so loaded pages land where the adapter reads them.
     */
    private Items items = new Items();

    private MultiTypeAdapter serverAdapter;
    /**
     * Stays 2 when the fragment has no arguments; it is also sent as "serverType" on every page
     * request and passed to the row provider.
     */
    private int serverType = 2;
    /**
     * Holds the yyyy-MM-dd date of the selected tab; getPageData sends it as "date" only when it
     * is non-empty.
     */
    private String selectedDate = "";
    private StartServerGamesProvider gamesProvider;
    /**
     * selectedGame and calendarEvent are set by the remind listener and read later by
     * addCalendarReminder, removeCalendarReminder and updatePrebook, possibly after a permission
     * dialog.
     */
    private StartServerGame selectedGame;
    private CalendarEvent calendarEvent;
    /**
     * True means the pending action is an add, false means a removal; onPermissionsGranted reads
     * it to choose which action to replay.
     */
    private boolean pendingRemind;


    /**
     * Read and write calendar access are always checked and requested together, so a partial grant
     * counts as no permission.
     */
    String[] calendarPermissions = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    /**
     * Only a result of 0 counts as success; any other result leaves the row flag unchanged and
     * sends nothing to the server.
     */
    private void addCalendarReminder() {
        int result = CalendarProviderManager.addCalendarEvent(context, calendarEvent);
        if (result == 0) {
            com.game.sdk.log.T.show(context, "添加成功，开服前5分钟会收到提醒");
            selectedGame.setRemind(true);
            serverAdapter.notifyDataSetChanged();
            // typeId 1 tells the server the reminder was added; removal sends 0.
            updatePrebook(1);
        }
    }

    /**
     * Matches existing events to the current calendarEvent by description, which holds
     * "name(formattedId)". Only the first match is handled.
     */
    private void removeCalendarReminder() {
        // Fetches every event of the app's calendar account; with no events there is nothing to
        // match, so the row and the server are left unchanged.
        long calEventID = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(context, calEventID);
        if (calendarEvents == null || calendarEvents.size() == 0) {
            return;
        }
        for (CalendarEvent item : calendarEvents) {
            if (!TextUtils.isEmpty(item.getDescription()) && item.getDescription().equals(calendarEvent.getDescription())) {
                long eventId = item.getId();
                int removeResult = CalendarProviderManager.deleteCalendarEvent(context, eventId);
                // A result of -2 stops here with the row flag and the server left as they were;
                // any other result is treated as a successful removal.
                if (removeResult == -2) {
                    return;
                }
                com.game.sdk.log.T.show(context, "取消提醒成功");
                selectedGame.setRemind(false);
                serverAdapter.notifyDataSetChanged();
                updatePrebook(0);
                return;
            }
        }
    }

    private boolean hasCalendarPermission() {
        return EasyPermissions.hasPermissions(context, calendarPermissions);
    }

    private List<TimeCategoryBean> dayCategories = new ArrayList<>();
    private TimeCategoryItemAdapter dayAdapter;

    private void initViews() {
        itemSpacing = BaseAppUtil.dpToPx(context, 8.0F);
        Bundle bundle = getArguments();
        if (bundle != null) {
            serverType = bundle.getInt("type");
        }
        // For type 2 the loop passes offsets 1 to 7 to DateUtil.getDate and gives positions 0 to
        // 6; for type 3 offsets -1, -2, -3 map through -(i+1) to positions 0, 1, 2, so each
        // position equals its list index.
        if (serverType == 2) {
            //即将开服
            tvTipMsg.setText("PS:即将开服可查看未来7天游戏的开区信息");
            for (int i = 1; i <= 7; i++) {
                TimeCategoryBean categoryBean = new TimeCategoryBean(DateUtil.getDate(i, "MM.dd"), i - 1, false, DateUtil.getDate(i, "yyyy-MM-dd"));
                dayCategories.add(categoryBean);
            }
        } else if (serverType == 3) {
            //历史开服
            tvTipMsg.setText("PS:历史开服可查看历史3天游戏的开区信息");
            for (int i = -1; i >= -3; i--) {
                TimeCategoryBean categoryBean = new TimeCategoryBean(DateUtil.getDate(i, "MM.dd"), -(i + 1), false, DateUtil.getDate(i, "yyyy-MM-dd"));
                dayCategories.add(categoryBean);
            }
        }
        // The first tab starts selected, and its date drives the first request made by refresh()
        // below.
        dayCategories.get(0).setSelected(true);//默认选中第1项
        selectedDate = dayCategories.get(0).getDay();

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Every row gets 8dp below and every row after the first gets 8dp above, so
                // adjacent rows sit 16dp apart while the first row has no top gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = itemSpacing;
                }
                outRect.bottom = itemSpacing;
            }
        });
        serverAdapter = new MultiTypeAdapter(items);
        gamesProvider = new StartServerGamesProvider(serverType);
        serverAdapter.register(StartServerGame.class, gamesProvider);
        refreshHelper.setAdapter(serverAdapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first load starts only after selectedDate, the adapter and the listener are all set.
        refreshHelper.refresh();


        //日历列表初始化和点击事件
        dayAdapter = new TimeCategoryItemAdapter(dayCategories);
        rl_day_category.setLayoutManager(new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rl_day_category.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // The first tab gets 10dp on its left and every tab 10dp on its right, so each
                // gap, including both ends, is 10dp.
                int spacingItem = BaseAppUtil.dpToPx(context, 10.0F);
                if (pos == 0) {
                    outRect.left = spacingItem;
                }
                outRect.right = spacingItem;
            }
        });
        rl_day_category.setItemAnimator(new RecyclerViewNoAnimator());//设置取消滚动动画
        rl_day_category.setAdapter(dayAdapter);
        rl_day_category.scrollToPosition(0);
       // Scrolling with offset 0 places the first tab flush with the start of the strip.
       LinearLayoutManager layoutManager= (LinearLayoutManager) rl_day_category.getLayoutManager();
       layoutManager.scrollToPositionWithOffset(0, 0);

        dayAdapter.setOnItemClickListener(pos -> {
            for (int i = 0; i < dayCategories.size(); i++) {
                TimeCategoryBean value = dayCategories.get(i);//要修改的实体类
                // Matching getPosition against pos works because positions equal list indexes,
                // which also lets dayCategories.get(pos) below pick the tapped tab.
                if (value.getPosition() == pos) {
                    value.setSelected(true);
                } else {
                    value.setSelected(false);
                }
            }
            dayAdapter.notifyDataSetChanged();
            rl_day_category.scrollToPosition(pos);//选择哪项就移动到哪项
            LinearLayoutManager manager = (LinearLayoutManager) rl_day_category.getLayoutManager();
            manager.scrollToPositionWithOffset(pos, 0);
            selectedDate = dayCategories.get(pos).getDay();
            // Reloads the list from its first page for the newly selected date.
            refreshHelper.refresh();
        });
        gamesProvider.setOnRemindListener((game, position) -> {
            selectedGame = game;
            // wantRemind means "the user wants a reminder". The row's flag is only changed once the
            // calendar change succeeds.
            boolean wantRemind = !game.isRemind();
            // The server start time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic, and the same instant is used as both the start and the end of the event.
            long gameStartTimeMills = selectedGame.getStartTime() * 1000L;
            // The description built here must stay the same as the string getPageData builds,
            // because both reminder removal and the row's initial remind flag find events by exact
            // description equality.
            calendarEvent = new CalendarEvent(selectedGame.getGameName() + "-开服提醒",
                    selectedGame.getGameName() + "(" + CommonUtil.formatGameId(Long.valueOf(selectedGame.getGameId())) + ")",
                    selectedGame.getGameName() + "-10分钟后即将开区",
                    gameStartTimeMills, gameStartTimeMills, 10, null);
            if (wantRemind) {
                if (hasCalendarPermission()) {
                    addCalendarReminder();
                } else {
                    // Both branches use the same request code, so when permission is granted the
                    // only thing that tells an add from a removal is pendingRemind.
                    PermissionRequest.Builder requestBuilder = new PermissionRequest.Builder(this, 150, calendarPermissions);
                    requestBuilder.setRationale("添加提醒需要读写日历权限，否则无法添加，是否同意");
                    requestBuilder.setPositiveButtonText("是");
                    requestBuilder.setNegativeButtonText("否");
                    requestBuilder.setTheme(com.quasanex.app.huov7.R.style.Theme_AppCompat_Light_Dialog);
                    EasyPermissions.requestPermissions(requestBuilder.build());
                    pendingRemind = true;
                }
            } else {
                if (hasCalendarPermission()) {
                    removeCalendarReminder();
                } else {
                    PermissionRequest.Builder requestBuilder = new PermissionRequest.Builder(this, 150, calendarPermissions);
                    requestBuilder.setRationale("取消提醒需要读写日历权限，否则无法取消，是否同意");
                    requestBuilder.setPositiveButtonText("是");
                    requestBuilder.setNegativeButtonText("否");
                    requestBuilder.setTheme(com.quasanex.app.huov7.R.style.Theme_AppCompat_Light_Dialog);
                    EasyPermissions.requestPermissions(requestBuilder.build());
                    pendingRemind = false;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void updatePrebook(int typeId) {
        // Uses selectedGame, so it must run after the remind listener has set it; the response
        // body is ignored.
        HttpParams httpParams = AppApi.createParams("game/gamePrebook");
        httpParams.put("gameId", selectedGame.getGameId());
        httpParams.put("typeId", typeId);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gamePrebook"), httpParams, new HttpJsonCallBackDialog<Object>() {

            @Override
            public void onDataSuccess(Object data) {

            }
        });
    }

    public static StartServerListNewFragment newInstance(int type) {
        StartServerListNewFragment fragment = new StartServerListNewFragment();
        Bundle bundle = new Bundle();
        // initViews reads this "type" value; without arguments it keeps the default of 2.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initViews uses the view fields, so the layout is set before it runs.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_startserver_list);
        initViews();
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Replays the action chosen when permission was requested, using the selectedGame and
        // calendarEvent stored at that moment.
        if (pendingRemind) {
            addCalendarReminder();
        } else {
            removeCalendarReminder();
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams("game/serverList");
        params.put("page", page);
        // Twenty rows are requested per page; the page count below divides by the same 20.
        params.put("offset", 20);
        params.put("serverType", serverType);
        if (!TextUtils.isEmpty(selectedDate)) {
            params.put("date", selectedDate);
        }
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/serverList"), new HttpJsonCallBackDialog<StartServerGameResultBean>() {
            @Override
            public void onDataSuccess(StartServerGameResultBean data) {
                // A missing body or list is passed on as an empty page together with page - 1.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                } else {
                    // The page count is rounded up, so for example a count of 45 gives ceil(45 /
                    // 20.0) = 3 pages.
                    int totalCount = (int) Math.ceil(data.getData().getCount() / 20.0);
                    List<CalendarEvent> calendarEvents = new ArrayList<>();
                    // Without permission the calendar is not read, so no row is marked as reminded
                    // on the device side.
                    if (hasCalendarPermission()) {
                        long calEventID = CalendarProviderManager.obtainCalendarAccountID(StartServerListNewFragment.this.context);
                        calendarEvents = CalendarProviderManager.queryAccountEvent(StartServerListNewFragment.this.context, calEventID);
                    }
                    List<Object> games = new Items();
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        StartServerGame game = data.getData().getList().get(i);
                        if (calendarEvents != null && calendarEvents.size() > 0) {
                            for (CalendarEvent it : calendarEvents) {
                                // A row is marked when any event description equals its
                                // "name(formattedId)" string; the flag is set only to true here
                                // and is never cleared.
                                if (!TextUtils.isEmpty(it.getDescription()) && it.getDescription().equals(game.getGameName() + "(" + CommonUtil.formatGameId(Long.valueOf(game.getGameId())) + ")")) {
                                    game.setRemind(true);
                                }
                            }
                        }
                        games.add(game);
                    }
                    refreshHelper.resultLoadData(items, games, totalCount);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg, String des) {
                // Both transport and data failures pass null for the list and the page count.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onDataFailure(int errCode, String errMsg, String des) {
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // When a permission was permanently denied, the library's app-settings dialog is shown;
        // otherwise a custom dialog offers to open the permission settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            L.log(TAG, "onPermissionsDenied 权限被永久拒绝");
            for (String s : list) {
                L.log(TAG, "被永久拒绝的权限是 -->  " + s);
            }
            new AppSettingsDialog.Builder(this)
                    .setRationale("读写日历权限被永久拒绝，无法进行游戏提醒。打开应用设置以修改应用权限")
                    .setThemeResId(com.quasanex.app.huov7.R.style.Theme_AppCompat_DayNight_Dialog)
                    .build().show();
        } else {
            OpenSettingDialogUtil settingDialog = new OpenSettingDialogUtil();
            settingDialog.show(context, "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。", new OpenSettingDialogUtil.OpenSettingListener() {
                @Override
                public void onOpenSetting() {
                    DeviceUtil.openSettingPermission(context);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }
}
