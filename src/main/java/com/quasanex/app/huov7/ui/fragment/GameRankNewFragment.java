/*
 * Shows a game hall page: a title bar, a single-page tab pager with a ranking sub-list, and a
 * right-side drawer with a grid of game types loaded from the server. onCreateViewLazy sets the
 * layout, registers on EventBus, builds the views from the arguments and then applies the stored
 * tab position. Clicks, tab changes and EventBus events all lead to selectTab or to the drawer.
 * Drawer changes include opening, closing, scrolling and the highlighted type. The subscription is
 * removed again in onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameTypeTabDrawerAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CloseDrawerEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.OpenDrawerEvent;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//游戏大厅页
public class GameRankNewFragment extends AutoLazyFragment {

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.jisheng.yxq.R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_title_down)
    ImageView iv_title_down;
    @BindView(com.jisheng.yxq.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_main_game)
    SViewPager vp_main_game;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.right_drawer)
    LinearLayout right_drawer;

    /**
     * These two act as a toggle: the one matching the current tab is disabled and the other is
     * enabled.
     */
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_new_game)
    TextView tv_new_game;
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerViewDrawer;
    private GameTypeTabDrawerAdapter tabDrawerAdapter;
    @BindView(R.id.title)
    LinearLayout title;

    /**
     * If the fragment has no arguments at all, showTitle keeps the field default false and the
     * title bar is hidden. If a bundle lacks the key, it defaults to true.
     */
    private boolean showTitle;
    private boolean openDrawer;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"推荐榜"};
    private VpAdapter vpAdapter;
    /**
     * Tab index applied in onCreateViewLazy. subPosition goes both to the sub-fragment and to the
     * drawer's initial selection.
     */
    private int position = 0;
    private int subPosition;
    /**
     * Handed to GameTypeTabDrawerAdapter in initViews. loadGameTypes appends into it and then
     * notifies the drawer's adapter.
     */
    private List<GameClassifyListModel.GameClassify> gameTypes = new ArrayList<>();

    /**
     * 获取游戏类型
     */
    private void loadGameTypes() {
        HttpParams httpParams = AppApi.createParams("game/gametype");
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.setEnabled(false);
        request.request(AppApi.buildUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                if (data != null) {
                    // A non-empty result is appended to the existing entries, not swapped in. With
                    // a count of 0 the list and the drawer stay unchanged.
                    if (data.getData().getCount() > 0) {
                        List<GameClassifyListModel.GameClassify> newGameTypes = new ArrayList<>();
                        for (GameClassifyListModel.GameClassify gameClassify : data.getData().getList()) {
                            newGameTypes.add(gameClassify);
                        }
                        gameTypes.addAll(newGameTypes);
                        // Reads the adapter from the RecyclerView, which initViews sets after
                        // starting this request.
                        recyclerViewDrawer.getAdapter().notifyDataSetChanged();
                    }
                }
            }

        });
    }

    private void initViews() {
        // Arguments override the field values. Without a bundle, position and subPosition keep
        // their current values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showTitle = bundle.getBoolean("isShowTitle", true);
            openDrawer = bundle.getBoolean("isOpenDrawer", false);
            position = bundle.getInt("position", 0);
            subPosition = bundle.getInt("subPosition", 0);
        }

        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        iv_titleLeft.setVisibility(View.GONE);
        tv_titleName.setText("游戏大厅");
        iv_search.setVisibility(View.VISIBLE);
        iv_title_down.setVisibility(View.VISIBLE);

        // The pager's only page. subPosition from the arguments is passed through as the third
        // argument.
        GameRankSubFragment fragment1 = GameRankSubFragment.newInstance(2, 0, subPosition);
        fragments.add(fragment1);
        vpAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // Swiping is switched off, so pages change only through the tab layout or selectTab.
        vp_main_game.setOffscreenPageLimit(1);
        vp_main_game.setAdapter(vpAdapter);
        vp_main_game.setCanScroll(false);
        tablayout.setViewPager(vp_main_game);
        loadGameTypes();

        // Four columns. The decoration below gives every cell a 10dp right gap and a 7dp bottom
        // gap, converted to pixels on each call.
        recyclerViewDrawer.setLayoutManager(new MyGridLayoutManager(context, 4));
        recyclerViewDrawer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int paddingHor = BaseAppUtil.dpToPx(context, 10.0f);
                int paddingVer = BaseAppUtil.dpToPx(context, 7.0f);
                outRect.right = paddingHor;
                outRect.bottom = paddingVer;
            }
        });
        tabDrawerAdapter = new GameTypeTabDrawerAdapter(gameTypes);
        tabDrawerAdapter.setSelectedPosition(subPosition);
        recyclerViewDrawer.setAdapter(tabDrawerAdapter);


        // Opens the drawer at startup only when the arguments ask for it and it is not already
        // open.
        if (openDrawer && !drawerLayout.isDrawerOpen(right_drawer)) {
            drawerLayout.openDrawer(right_drawer);
        }

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab change posts index 0. This fragment also receives that event, so the
                // drawer scrolls to and highlights its first game type.
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                switch (position) {
                    case 0:
                        // 推荐
                        tv_recommend.setEnabled(false);
                        tv_new_game.setEnabled(true);
                        break;
                    case 1:
                        // 新游
                        tv_recommend.setEnabled(true);
                        tv_new_game.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    /**
     * 切换Tab项
     *
     * @param position tab位置
     */
    public void selectTab(int position) {
        // Position is stored even when the views are not bound yet, so onCreateViewLazy can apply it
        // later.
        this.position = position;
        if (null != tablayout) {
            tablayout.setCurrentTab(position);
            vp_main_game.setCurrentItem(position, false);
        }
        // Like the block above, this switch is skipped when the views are not bound.
        if (null == tv_recommend) {
            return;
        }
        // Same toggle rule as the tab listener in initViews.
        switch (position) {
            case 0:
                // 推荐
                tv_recommend.setEnabled(false);
                tv_new_game.setEnabled(true);
                break;
            case 1:
                // 新游
                tv_recommend.setEnabled(true);
                tv_new_game.setEnabled(false);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroyViewLazy() {
        // The guard lets this run even if registration in onCreateViewLazy never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * The binding class routes clicks from all six listed views here.
     */
    @OnClick({R.id.iv_title_down, com.jisheng.yxq.R.id.iv_search, R.id.iv_recomend_game, R.id.iv_new_game, R.id.tv_recommend, R.id.tv_new_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_down: {
                // 已下载
                DownloadManagerActivity.start(context);
                break;
            }
            case com.jisheng.yxq.R.id.iv_search: {
                SearchNewActivity.start(context);
                break;
            }
            // The image and text views share one branch through fall-through. It closes the
            // drawer, shows tab 0 and resets the drawer selection to index 0 through the event.
            case R.id.iv_recomend_game:
                // 推荐
            case R.id.tv_recommend:
                // 推荐
                drawerLayout.closeDrawer(right_drawer);
                selectTab(0);
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                break;
            case R.id.iv_new_game:
                // 新游
            case R.id.tv_new_game:
                // 新游
                drawerLayout.closeDrawer(right_drawer);
                selectTab(1);
                EventBus.getDefault().post(new GameTypeSelectEvent(0));
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because it touches the drawer view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDrawerEvent(CloseDrawerEvent closeDrawerEvent) {
        // 关闭抽屉
        drawerLayout.closeDrawer(right_drawer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameTypeSelectEvent(GameTypeSelectEvent event) {
        // A null event or position -1 leaves the drawer untouched. Any other value is used
        // directly as the adapter index for scrolling and selection.
        if (null == event) {
            return;
        }
        if (event.position == -1) {
            return;
        }

        recyclerViewDrawer.smoothScrollToPosition(event.position);
        tabDrawerAdapter.setSelectedPosition(event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDrawerEvent(OpenDrawerEvent event) {
        // Toggles the drawer: opens it when closed, closes it when open.
        if (!drawerLayout.isDrawerOpen(right_drawer)) {
            drawerLayout.openDrawer(right_drawer);
        } else {
            drawerLayout.closeDrawer(right_drawer);
        }
    }


    @Override
    protected void onCreateViewLazy(Bundle savedState) {
        super.onCreateViewLazy(savedState);
        setContentView(R.layout.fragment_game_rank_new);
        // Registered here and unregistered in onDestroyViewLazy. Events posted while the views
        // exist therefore reach the subscriber methods above.
        EventBus.getDefault().register(this);
        initViews();
        // Runs after initViews, so tablayout and tv_recommend are set. The stored position, from
        // the arguments or an earlier selectTab call, is then applied.
        selectTab(position);
    }
}
