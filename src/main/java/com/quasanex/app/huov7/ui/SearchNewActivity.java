/*
 * Search screen that runs either a game search or a goods (account) search, chosen once from the
 * launching intent. initView reads the mode, loads that mode's stored keywords into tag chips,
 * loads hot-search entries for game search, and sets up an MVCSwipeRefreshHelper whose refresh
 * listener is this activity, so results come from getPageData and land in the shared items list.
 * Typing starts a preview search at once and, three seconds after the last edit, saves the keyword
 * and reports it as an analytics event. The search button or a history tag sets submitted, and the
 * search button also saves and reports at once. The keyword, submitted flag and lastId cursor are
 * shared by the text watcher, click handlers and getPageData.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.HotSearchAdapter;
import com.quasanex.app.huov7.adapter.SearchHistoryTagAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GoodsSearchResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.SearchEvent;
import com.quasanex.app.huov7.model.SearchHotListResultBean;
import com.quasanex.app.huov7.model.SearchResultBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.shop.adapter.GoodsModelNewProvider;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.ui.GameClassifyItemDecoration;
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.SearchGoodsHistoryUtil;
import com.quasanex.app.huov7.util.SearchHistoryDBHelper;
import com.quasanex.app.huov7.util.SearchHistoryUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class SearchNewActivity extends ImmerseActivity implements AdvRefreshListener {

    /**
     * Views below are injected by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search_history_title)
    LinearLayout llSearchHistoryTitle;
    @BindView(R.id.tv_clear_history)
    TextView tv_clear_history;
    @BindView(R.id.tfl_history)
    TagFlowLayout tfl_history;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.tv_hot_search_title)
    TextView tv_hot_search_title;
    @BindView(R.id.rcy_hot_search)
    RecyclerView rcyHotSearch;
    @BindView(com.jisheng.yxq.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(com.jisheng.yxq.R.id.rcy_search_result)
    RecyclerView rcySearchResult;

    @BindView(R.id.rl_title_container)
    RelativeLayout rl_title_container;

    /**
     * Reassigned by reloadHistory, so the tag click handler indexes whichever list was loaded
     * last.
     */
    List<String> historyList = new ArrayList<>();
    private SearchHistoryTagAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Backing list for the result adapter; every result, empty and failure path hands it to
     * refreshHelper.resultLoadData, directly or through CommonUtil.
     */
    private Items items = new Items();
    /**
     * Sent as limit only by goods search, which also compares the first page's size against it.
     */
    private int pageSize = 20;
    /**
     * Cleared when page 1 is requested and replaced from each non-empty goods response.
     */
    private String lastId;   // 游标最后一个id
    private String keyword; // 搜索关键词
    private String gameId;   // 游戏id
    private String gameName; // 游戏名称
    /**
     * Read from the isGoodsSearch extra in initView; it picks the history database, result
     * providers, endpoint and result layout.
     */
    private boolean goodsSearch; // 是否为账号搜索
    /**
     * Set by the search button and history tags, cleared by typing a new term; in game search it
     * decides between the full list and a five-item preview.
     */
    private boolean submitted;   // 是否提交了

    /**
     * Writable handles opened in initView, one per search mode.
     */
    private SQLiteDatabase historyDb;
    private SQLiteDatabase goodsHistoryDb;

    /**
     * On each ACTION_DOWN, PhoneUtil.shouldHideInput is asked about the focused view and the
     * event, and the keyboard is hidden if it agrees; the event always goes on to super, so normal
     * dispatch is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (PhoneUtil.shouldHideInput(view, ev)) {
                PhoneUtil.hideSoftInput(SearchNewActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Binding comes before registration and initView because the event handler and initView both
     * use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Removing the pending reportRunnable keeps a delayed report from running after the activity
     * is gone; unregistering matches the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyDb != null && historyDb.isOpen()) {
            historyDb.close();
        }
        handler.removeCallbacks(reportRunnable);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Starts in game-search mode, since initView defaults the isGoodsSearch extra to false.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the mode flag is set here; without gameId the screen opens on history and hot search
     * instead of starting a search.
     */
    public static void startWithMode(Context context, boolean goodsSearch) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("isGoodsSearch", goodsSearch);
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread; setText triggers the TextWatcher, which starts a preview search
     * when the word differs from the current keyword and schedules the delayed report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    public void onSearchEvent(SearchEvent event) {
        et_search.setText(event.word);
        et_search.setSelection(event.word.length());
    }

    /**
     * The hot-search grid is shown only for a non-empty list; an empty list or onFailure hides the
     * title and grid, while onDataFailure leaves them unchanged.
     */
    private void loadHotSearch() {
        HttpParams params = AppApi.createParams("search/hotList");
        NetRequest request = NetRequest.of(SearchNewActivity.this);
        request.setParams(params);
        request.request(AppApi.buildUrl("search/hotList"), new HttpJsonCallBackDialog<SearchHotListResultBean>() {
            @Override
            public void onDataSuccess(SearchHotListResultBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    L.log("热门搜索数据：" + data.toString());
                    tv_hot_search_title.setVisibility(View.VISIBLE);
                    rcyHotSearch.setVisibility(View.VISIBLE);
                    hotSearchAdapter = new HotSearchAdapter(data.getData());
                    rcyHotSearch.setAdapter(hotSearchAdapter);
                } else {
                    tv_hot_search_title.setVisibility(View.GONE);
                    rcyHotSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg, String strResult) {
                tv_hot_search_title.setVisibility(View.GONE);
                rcyHotSearch.setVisibility(View.GONE);
            }

            @Override
            public void onDataFailure(int code, String msg, String strResult) {
            }
        });
    }

    // 隐藏键盘
    private void hideKeyboard() {
        // The window token comes from the focused view; the search button hides the keyboard this
        // way, while touches and the back arrow go through PhoneUtil.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * refreshHelper must already exist, which is why initView creates it before the preset-game
     * path calls this.
     */
    private void showResults() {
        // 显示搜素结果区域，隐藏热门搜索区域
        swrefresh.setVisibility(View.VISIBLE);
        llHotSearch.setVisibility(View.GONE);
        refreshHelper.refresh();
    }

    private void initView() {
        // Without extras the activity runs a plain game search with no preset game.
        if (getIntent() != null) {
            goodsSearch = getIntent().getBooleanExtra("isGoodsSearch", false);
            gameId = getIntent().getStringExtra("gameId");
            gameName = getIntent().getStringExtra("gameName");
        }

        // 历史记录
        historyDb = new HistoryDBHelper(mContext, null, 1).getWritableDatabase();
        goodsHistoryDb = new SearchHistoryDBHelper(mContext, null, 1).getWritableDatabase();
        if (goodsSearch) {
            historyList = SearchGoodsHistoryUtil.getHistory(goodsHistoryDb);
        } else {
            historyList = SearchHistoryUtil.getHistory(historyDb);
        }
        // The history title row shows only when stored keywords exist; with none, tfl_history gets
        // no adapter here.
        if (historyList.size() > 0) {
            llSearchHistoryTitle.setVisibility(View.VISIBLE);
            historyAdapter = new SearchHistoryTagAdapter(historyList);
            tfl_history.setAdapter(historyAdapter);
        } else {
            llSearchHistoryTitle.setVisibility(View.GONE);
        }


        // 初始时显示热门搜索列表
        llHotSearch.setVisibility(View.VISIBLE);
        swrefresh.setVisibility(View.GONE);

        if (goodsSearch) {
            // 如果是账号搜索，隐藏热门搜索
            tv_hot_search_title.setVisibility(View.GONE);
            rcyHotSearch.setVisibility(View.GONE);
        } else {
            // 热门搜索
            rcyHotSearch.setLayoutManager(new MyGridLayoutManager(mContext, 2));
            // Each hot-search cell gets a 10dp right and 7dp bottom offset, converted to pixels on
            // every offset request.
            rcyHotSearch.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int vPadding = BaseAppUtil.dpToPx(mContext, 10); // 竖直item之间的padding
                    int hPadding = BaseAppUtil.dpToPx(mContext, 7); // 水平item之间的padding
                    outRect.right = vPadding;
                    outRect.bottom = hPadding;
                }
            });
            loadHotSearch();
        }

        // 搜索结果
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        if (goodsSearch) {
            rcySearchResult.addItemDecoration(new GameClassifyItemDecoration(BaseAppUtil.dpToPx(mContext, 10), 2));
        }
        rcySearchResult.setLayoutManager(new MyLinearLayoutManager(mContext));
        rcySearchResult.setItemAnimator(new RecyclerViewNoAnimator());
        // Only registered model classes can be shown: split lines and empty beans in both modes,
        // plus goods rows or game rows depending on goodsSearch.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        if (goodsSearch) {
            adapter.register(GoodsModelNew.class, new GoodsModelNewProvider());
        } else {
            adapter.register(NewGameModel.class, new NewGameItemProvider(NewGameItemProvider.MODE_UPCOMING));
        }
        // Adapter and listener are attached before the preset-game branch below calls showResults,
        // which runs refreshHelper.refresh.
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        if (!TextUtils.isEmpty(gameId)) {
            // The box is filled before the TextWatcher is added further down, so this setText
            // starts no extra search and schedules no report.
            et_search.setText(gameName);
            et_search.setSelection(gameName.length());
            // 设置聚焦，点击搜索栏时不弹出输入法
            rl_title_container.setFocusable(true);
            rl_title_container.setFocusableInTouchMode(true);
            keyword = gameName;
            showResults();
        } else {
            et_search.setFocusable(true);
        }


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // An empty or all-space box returns to the hot-search area and leaves keyword
                // unchanged.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    llHotSearch.setVisibility(View.VISIBLE);
                    swrefresh.setVisibility(View.GONE);
                } else {
                    // The text with all spaces removed is compared with keyword, which getPageData
                    // also strips of spaces. For example, typing 'ab c' sets keyword to 'ab c';
                    // once getPageData has rewritten it to 'abc', a later edit that still strips
                    // to 'abc' starts no new search. A changed term resets submitted, so game
                    // results show as a preview.
                    if (!et_search.getText().toString().replaceAll(" ", "").equals(keyword)) {
                        keyword = et_search.getText().toString().trim();
                        submitted = false;
                        showResults();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: each edit cancels the pending report and reposts it if text remains,
                // so it runs 3000 ms after the last edit; edits at 0 s and 1 s give one report at
                // 4 s, using the keyword held at that moment.
                if (reportRunnable != null) {
                    handler.removeCallbacks(reportRunnable);
                }
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    handler.postDelayed(reportRunnable, 3000);
                }
            }
        });

        iv_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open.
                if (PhoneUtil.isSoftInputShown(mActivity)) {
                    PhoneUtil.hideSoftInput(mActivity);
                }
                finish();
            }
        });

        tfl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // setText runs the TextWatcher first, which may start a preview search with
                // submitted false; the lines after then set the keyword and submitted and refresh
                // again, so a full list is requested.
                String word = historyList.get(position);
                et_search.setText(word);
                et_search.setSelection(word.length());
                keyword = word;
                submitted = true;
                showResults();
                return false;
            }
        });

        tv_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, only the current mode's stored history is cleared, the title row is
                // hidden and the tags are reloaded from the emptied database.
                new ClearSearchHistoryDialogUtil(mContext).show("", false,
                        new ClearSearchHistoryDialogUtil.OnBottonClickListener() {
                            @Override
                            public void onConfirm() {
                                llSearchHistoryTitle.setVisibility(View.GONE);
                                if (goodsSearch) {
                                    SearchGoodsHistoryUtil.clearHistory(goodsHistoryDb);
                                } else {
                                    SearchHistoryUtil.clearHistory(historyDb);
                                }
                                reloadHistory();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so an all-space entry gets the toast and no search.
                keyword = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    T.show(mContext, "请输入要搜索的游戏关键词");
                } else {
                    hideKeyboard();
                    submitted = true;
                    showResults();
                    // Saves and reports at once instead of waiting for reportRunnable.
                    reportSearch();
                }
            }
        });
    }


    /**
     * Created at construction, like reportRunnable, so both exist before initView adds the
     * TextWatcher that posts to it; it is used only to delay and cancel reportRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Saves the keyword, then logs a __search event keyed by userid when the user id is non-zero,
     * otherwise by device id; if reading the device id throws, a fixed fallback value is sent
     * instead.
     */
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            saveHistory(keyword);
            Map<String, String> map = new HashMap<>();    //HashMap 存储需要的参数
            if (LoginControl.getUserId() != 0) {
                map.put("userid", String.valueOf(LoginControl.getUserId()));
            } else {
                try {
                    map.put("deviceId", PhoneUtil.getDeviceId(BaseApplication.getInstance()));
                } catch (Exception e) {
                    L.log(TAG, e.toString());
                    map.put("deviceId", "02:00:00:00:00:00");
                }
            }

            map.put("keyword", keyword);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "__search", map);

            L.log(TAG + "111", "执行了关键词上报");
        }
    };

    /**
     * The same save-and-report steps as reportRunnable, run right away from the search button.
     */
    private void reportSearch() {
        saveHistory(keyword);
        Map<String, String> map = new HashMap<>();    //HashMap 存储需要的参数
        if (LoginControl.getUserId() != 0) {
            map.put("userid", String.valueOf(LoginControl.getUserId()));
        } else {
            try {
                map.put("deviceId", PhoneUtil.getDeviceId(BaseApplication.getInstance()));
            } catch (Exception e) {
                L.log(TAG, e.toString());
                map.put("deviceId", "02:00:00:00:00:00");
            }
        }

        map.put("keyword", keyword);
        MobclickAgent.onEvent(BaseApplication.getInstance(), "__search", map);

        L.log(TAG + "111", "执行了关键词上报");
    }

    /**
     * Transparent status bar with light mode switched on for this screen.
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Clears the old list, then replaces list and adapter with a fresh query, so the tags and the
     * click handler read the same new list.
     */
    public void reloadHistory() {
        historyList.clear();
        if (goodsSearch) {
            historyList = SearchGoodsHistoryUtil.getHistory(goodsHistoryDb);
        } else {
            historyList = SearchHistoryUtil.getHistory(historyDb);
        }

        historyAdapter = null;
        historyAdapter = new SearchHistoryTagAdapter(historyList);
        tfl_history.setAdapter(historyAdapter);
    }

    /**
     * Only the parameter is stripped, so the keyword field keeps its spaces; 'ab c' is stored as
     * 'abc' in the current mode's database, then the tags are reloaded.
     */
    public void saveHistory(String keyword) {
        keyword = keyword.replaceAll(" ", "");
        if (goodsSearch) {
            SearchGoodsHistoryUtil.addHistory(goodsHistoryDb, keyword);
        } else {
            SearchHistoryUtil.addHistory(historyDb, keyword);
        }
        reloadHistory();
    }


    /**
     * AdvRefreshListener callback for the requested page. Goods search pages with the lastId
     * cursor and limit; game search sends only keyword and searchType, with no page or cursor.
     */
    @Override
    public void getPageData(final int page) {
        if (goodsSearch) {
            HttpParams params = AppApi.createParams("deal/account/search");
            // Page 1 drops the cursor so the request starts from the beginning; later pages send
            // the lastId from the previous response.
            if (page == 1) {
                lastId = "";
            }
            if (!TextUtils.isEmpty(lastId)) {
                params.put("lastId", lastId);
            }
            params.put("limit", pageSize);
            // The shared keyword field itself loses its spaces, which changes what the TextWatcher
            // compares against.
            keyword = keyword.replaceAll(" ", "");
            params.put("keyword", keyword);
            if (!TextUtils.isEmpty(gameId)) {
                params.put("gameId", gameId);
            }
            NetRequest request = NetRequest.of(SearchNewActivity.this);
            request.setParams(params);
            request.request(AppApi.buildUrl("deal/account/search"), new HttpJsonCallBackDialog<GoodsSearchResultBean>() {
                @Override
                public void onDataSuccess(GoodsSearchResultBean data) {
                    // For a non-empty list, a linear layout is replaced by the grid and the new
                    // cursor is stored before the rows are handed over.
                    if (data != null && data.getData() != null && data.getData().getList().size() > 0) {
                        if (rcySearchResult.getLayoutManager() == null ||
                                rcySearchResult.getLayoutManager() instanceof MyLinearLayoutManager) {
                            rcySearchResult.setLayoutManager(new MyGridLayoutManager(mContext, 2));
                        }
                        lastId = String.valueOf(data.getData().getLastId());
                        // A first page shorter than pageSize, e.g. 12 of 20, passes 1 as the last
                        // argument; any full page or any later page passes Integer.MAX_VALUE.
                        if (page == 1 && (data.getData().getList().size() < pageSize)) {
                            refreshHelper.resultLoadData(items, data.getData().getList(), 1);
                        } else {
                            refreshHelper.resultLoadData(items, data.getData().getList(), Integer.MAX_VALUE);
                        }

                    } else {
                        // An empty page 1 shows one empty message in a linear list; an empty later
                        // page adds nothing and passes page - 1, e.g. 2 for page 3.
                        if (page == 1) {
                            if (rcySearchResult.getLayoutManager() == null ||
                                    (rcySearchResult.getLayoutManager() instanceof MyGridLayoutManager)) {
                                rcySearchResult.setLayoutManager(new MyLinearLayoutManager(mContext));
                            }
                            Items childItems = new Items();
                            childItems.add(new EmptyBean("没有发现相关商品", R.color.white));
                            refreshHelper.resultLoadData(items, childItems, 1);
                        } else {
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg, String strResult) {
                    // Like the empty case, but with a retry message; EmptyProvider was given
                    // refreshHelper in initView.
                    if (page == 1) {
                        if (rcySearchResult.getLayoutManager() == null ||
                                !(rcySearchResult.getLayoutManager() instanceof MyLinearLayoutManager)) {
                            rcySearchResult.setLayoutManager(new MyLinearLayoutManager(mContext));
                        }
                        Items childItems = new Items();
                        childItems.add(new EmptyBean("加载数据失败，请点击重试", R.color.white));
                        refreshHelper.resultLoadData(items, childItems, 1);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }

                @Override
                public void onDataFailure(int code, String msg, String strResult) {
                    // Handled the same way as onFailure.
                    if (page == 1) {
                        if (rcySearchResult.getLayoutManager() == null ||
                                !(rcySearchResult.getLayoutManager() instanceof MyLinearLayoutManager)) {
                            rcySearchResult.setLayoutManager(new MyLinearLayoutManager(mContext));
                        }
                        Items childItems = new Items();
                        childItems.add(new EmptyBean("加载数据失败，请点击重试", R.color.white));
                        refreshHelper.resultLoadData(items, childItems, 1);
                    } else {
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            });

        } else {
            // Spaces are stripped from keyword and searchType 1 is sent.
            HttpParams params = AppApi.createParams("search/index");
            keyword = keyword.replaceAll(" ", "");
            params.put("keyword", keyword);
            params.put("searchType", 1);
            NetRequest request = NetRequest.of(SearchNewActivity.this);
            request.setParams(params);
            request.request(AppApi.buildUrl("search/index"), new HttpJsonCallBackDialog<SearchResultBean>() {
                @Override
                public void onDataSuccess(SearchResultBean data) {
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        // After a submit, every returned game is shown.
                        if (submitted) {
                            refreshHelper.resultLoadData(items, data.getData(), 1);
                        } else {
                            // 未点击搜索按钮时，最多只显示前5个，且除第一个之外都简单显示
                            List<Object> newData = new Items();
                            // More than five results keep only indexes 0 to 4; e.g. 8 results show
                            // five items, with items 1 to 4 set to the simple view and item 0
                            // shown in full.
                            if (data.getData().size() > 5) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    NewGameModel item = (NewGameModel) data.getData().get(i);
                                    if (i < 5) {
                                        if (i != 0) {
                                            item.setShowSimpleView(true);
                                        }
                                        newData.add(item);
                                    } else {
                                        break;
                                    }
                                }
                            }else{
                                // Five or fewer results are all kept, and every item except the
                                // first is set to the simple view.
                                for (int i = 0; i < data.getData().size(); i++) {
                                    if (i != 0) {
                                        NewGameModel item = (NewGameModel) data.getData().get(i);
                                        item.setShowSimpleView(true);
                                    }
                                }

                                newData.addAll(data.getData());
                            }

                            refreshHelper.resultLoadData(items, newData, 1);
                        }
                    } else {
                        // Empty results and both failure callbacks are rendered by CommonUtil from
                        // the requested page and refreshHelper.
                        CommonUtil.showEmpty(page, items, "亲，没有发现相关游戏哦", R.color.white, refreshHelper);
                    }
                }

                @Override
                public void onFailure(int code, String msg, String strResult) {
                    CommonUtil.showLoadFailed(page, items, R.color.white, refreshHelper);
                }

                @Override
                public void onDataFailure(int code, String msg, String strResult) {
                    CommonUtil.showLoadFailed(page, items, R.color.white, refreshHelper);
                }
            });

        }
    }
}
