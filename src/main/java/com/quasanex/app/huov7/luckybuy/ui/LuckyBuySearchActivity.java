/*
 * Search page that offers hot games and saved history, then searches games as the user types or
 * submits. Typing refreshes a short preview through getPageData, and submitting shows the full
 * result list; both share the keyword and submitted fields and the items list held by the refresh
 * helper. Submitted keywords, and keywords left untouched for three seconds, are stored in a local
 * history database and sent as an analytics event. Choosing a game posts a SearchgameEvent over
 * EventBus. Because this page also subscribes to that event, choosing a game closes it. initViews
 * has to run before loadHotSearch and before any search, because those paths use the views and the
 * refresh helper that it creates.
 */
package com.quasanex.app.huov7.luckybuy.ui;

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

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SearchHistoryTagAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.luckybuy.adapter.LuckyBuyHotSearchAdapter;
import com.quasanex.app.huov7.luckybuy.model.SearchgameEvent;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.SearchEvent;
import com.quasanex.app.huov7.model.SearchHotListResultBean;
import com.quasanex.app.huov7.model.SearchResultBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.LuckyBuyHistoryDBHelper;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.SearchLuckyBuyHistoryUtil;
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

public class LuckyBuySearchActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * 非空时打开页面即按 initialKeyword 搜索
     */
    private String initialType;
    private String initialKeyword;

    RelativeLayout titleContainer;
    ImageView backIcon;
    EditText searchInput;
    TextView searchButton;
    LinearLayout hotSearchLayout;
    LinearLayout historyTitleLayout;
    TextView clearHistoryButton;
    TagFlowLayout historyTagLayout;
    /**
     * 热门搜索标签
     */
    private TextView hotSearchTitle;
    /**
     * 热门搜索关键词列表
     */
    private RecyclerView hotRecyclerView;
    /**
     * 热门搜索列表adapter
     */
    private LuckyBuyHotSearchAdapter hotSearchAdapter;
    TextView backToTopButton;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView resultRecyclerView;

    /**
     * 是否提交搜索
     */
    private boolean submitted;
    /**
     * Adapter for the history tag cloud. refreshHistory replaces it each time history changes, so
     * it always wraps the current historyKeywords list.
     */
    private SearchHistoryTagAdapter historyAdapter;
    /**
     * Read by the history tag click listener at click time. Because the listener reads this field,
     * reassigning it in refreshHistory keeps tag positions matched to the displayed tags.
     */
    List<String> historyKeywords = new ArrayList<>();
    /**
     * Writable handle opened in initViews and kept for the life of the page. Every history query,
     * insert and clear goes through it.
     */
    private SQLiteDatabase database;
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Backing list shared by the result adapter, the refresh helper and the CommonUtil empty and
     * failure views. The back-to-top button also checks its size.
     */
    private Items items = new Items();
    /**
     * 搜索关键词
     */
    private String keyword;


    /**
     * On a press-down only, PhoneUtil decides from the focused view and the touch whether the
     * keyboard should close. The event is always passed on, so views still receive the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (PhoneUtil.shouldHideInput(v, ev)) {
                PhoneUtil.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives the event this page posts when a game is picked, so picking a hot or result game
     * finishes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent( SearchgameEvent event) {
        finish();
    }

    /**
     * Setting the text fires the TextWatcher below. That starts a preview search when the text
     * differs from the current keyword, and it reschedules the delayed report. Priority 2 means
     * this subscriber runs before lower-priority main-thread subscribers of SearchEvent.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        searchInput.setText(event.word);
        searchInput.setSelection(event.word.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_buy_search);
        ButterKnife.bind(this);
        // Registration must precede any post of SearchgameEvent from this page, or onCloseEvent
        // would not fire.
        EventBus.getDefault().register(this);
        initViews();
        loadHotSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed report so it cannot write history or send analytics after the
        // page is gone.
        handler.removeCallbacks(searchReportTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    private void initViews() {
        hotSearchTitle = (TextView) findViewById(R.id.tv_hot_search_title);
        hotRecyclerView = (RecyclerView) findViewById(R.id.rcy_hot_search);
        hotRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        // Gives each hot-search cell 10dp on its right and 7dp below, applied to every cell in the
        // two-column grid.
        hotRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int mRight = BaseAppUtil.dpToPx(mContext, 10.0F);
                int mBottom = BaseAppUtil.dpToPx(mContext, 7.0F);
                outRect.right = mRight;
                outRect.bottom = mBottom;
            }
        });
        backToTopButton = (TextView) findViewById(R.id.tv_back_to_top);
        backToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded there is nothing to scroll, so the press is ignored.
                if (items == null || items.size() == 0)
                    return;
                resultRecyclerView.scrollToPosition(0);
            }
        });
        titleContainer = (RelativeLayout) findViewById(R.id.rl_title_container);
        backIcon = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search);
        hotSearchLayout = (LinearLayout) findViewById(R.id.ll_hot_search);
        historyTitleLayout = (LinearLayout) findViewById(R.id.ll_search_history_title);
        clearHistoryButton = (TextView) findViewById(R.id.tv_clear_history);
        historyTagLayout = (TagFlowLayout) findViewById(R.id.tfl_history);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(com.jisheng.yxq.R.id.swrefresh);
        resultRecyclerView = (RecyclerView) findViewById(com.jisheng.yxq.R.id.rcy_search_result);

        // History is read once here. If it is empty, historyAdapter stays null until
        // refreshHistory builds one.
        database = new LuckyBuyHistoryDBHelper(mContext, null, 1).getWritableDatabase();
        historyKeywords = SearchLuckyBuyHistoryUtil.queryHistory(database);
        if (historyKeywords.size() > 0) {
            historyTitleLayout.setVisibility(View.VISIBLE);
            historyAdapter = new SearchHistoryTagAdapter(historyKeywords);
            historyTagLayout.setAdapter(historyAdapter);
        } else {
            historyTitleLayout.setVisibility(View.GONE);
        }

        // Starting state: hot search shown, result list and back-to-top hidden. The TextWatcher
        // and showResultView switch between these two states.
        hotSearchLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        backToTopButton.setVisibility(View.GONE);

        refreshHelper = new MVCSwipeRefreshHelper(swipeRefreshLayout);
        resultRecyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // The adapter renders three row types: split lines, an empty or failed placeholder driven
        // by the refresh helper, and game rows.
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        // A game row reports a click through this listener. The listener posts the game's id and
        // name, which also closes this page through onCloseEvent.
        NewGameItemProvider provider = new NewGameItemProvider(NewGameItemProvider.MODE_CALLBACK);
        adapter.register(NewGameModel.class,provider);
        provider.setListener(new NewGameItemProvider.OnClickItemLisener() {
            @Override
            public void onItemClick(NewGameModel gameModel) {
                String gameId =gameModel.getId();
                String name = gameModel.getName();
                L.log("传到游戏数据01"+gameModel.toString());
                EventBus.getDefault().post(new SearchgameEvent(gameId,name));
            }
        });
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // A preloaded search sets keyword before showResultView, because the refresh it triggers
        // calls getPageData, which reads keyword. The focus calls allow the title container to
        // take focus.
        if (!TextUtils.isEmpty(initialType)) {
            searchInput.setText(initialKeyword);
            searchInput.setSelection(initialKeyword.length());
            titleContainer.setFocusable(true);
            titleContainer.setFocusableInTouchMode(true);
            keyword = initialKeyword;
            showResultView();
        } else {
            searchInput.setFocusable(true);
        }

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or all-space text returns the page to the hot search view without clearing
                // keyword or items.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    hotSearchLayout.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                    backToTopButton.setVisibility(View.GONE);
                } else if (!searchInput.getText().toString().replaceAll(" ", "").equals(keyword)) {
                    keyword = searchInput.getText().toString().trim();
                    submitted = false;
                    showResultView();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change cancels the pending report and posts a new one, so only a pause
                // of three seconds after the last edit triggers it.
                if (searchReportTask != null) {
                    handler.removeCallbacks(searchReportTask);
                }
                // 输入停止 3 秒后再上报关键词
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    handler.postDelayed(searchReportTask, 3000);
                }

            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneUtil.isSoftInputShown(mActivity)) {
                    PhoneUtil.hideSoftInput(mActivity);
                }
                finish();
            }
        });

        historyTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes historyKeywords, which is the same list the current adapter was
                // built from. The tag is treated as a submitted search, so the full result list
                // loads rather than the preview.
                String keyword = historyKeywords.get(position);
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
                LuckyBuySearchActivity.this.keyword = keyword;
                submitted = true;
                showResultView();
                return false;
            }
        });

        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClearSearchHistoryDialogUtil(mContext).show("", false, new ClearSearchHistoryDialogUtil.OnBottonClickListener() {
                    @Override
                    public void onConfirm() {
                        // Hides the title first, then deletes the stored rows, then rebuilds the
                        // adapter from the now-empty query result.
                        historyTitleLayout.setVisibility(View.GONE);
                        SearchLuckyBuyHistoryUtil.clearHistory(database);
                        refreshHistory();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword after trimming shows a prompt and stops before any view or
                // state changes.
                keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    T.show(mContext, "请输入要搜索的游戏关键词");
                    return;
                }
                hideKeyboard();
                submitted = true;
                showResultView();
                // The delayed report is cancelled and the report is sent right away, so a submit
                // after typing yields one event instead of two.
                handler.removeCallbacks(searchReportTask);
                reportSearch();
            }
        });
    }

    /**
     * Saves keyword (spaces removed) to history, then builds the analytics map. It uses the user
     * id when the login id is non-zero. Otherwise it uses the device id, with a fixed value if
     * reading that throws. The map is sent as a "__search" event.
     */
    private void reportSearch() {
        saveKeywordToHistory(keyword);
        Map<String, String> map = new HashMap<>();
        if (LoginControl.getUserId() != 0) {
            map.put("userid", String.valueOf(LoginControl.getUserId()));
        } else {
            try {
                map.put("deviceId", PhoneUtil.getDeviceId(BaseApplication.getInstance()));
            } catch (Exception e) {
                L.log(logTag, e.toString());
                map.put("deviceId", "02:00:00:00:00:00");
            }
        }
        map.put("keyword", keyword);
        MobclickAgent.onEvent(BaseApplication.getInstance(), "__search", map);
        L.log(logTag + "111", "执行了关键词上报");

    }

    /**
     * Reloads history from the database and binds a fresh adapter. The old list is cleared first
     * and then the field is pointed at the newly queried list.
     */
    public void refreshHistory() {
        historyKeywords.clear();
        historyKeywords = SearchLuckyBuyHistoryUtil.queryHistory(database);
        historyAdapter = null;
        historyAdapter = new SearchHistoryTagAdapter(historyKeywords);
        historyTagLayout.setAdapter(historyAdapter);

    }

    /**
     * Strips every space, so "a b" is stored as "ab". The shown list is then reloaded to include
     * the new entry.
     */
    public void saveKeywordToHistory(String keyword) {
        keyword = keyword.replaceAll(" ", "");
        SearchLuckyBuyHistoryUtil.insertHistory(database, keyword);
        refreshHistory();
    }
    /**
     * Called by the refresh helper for each load. keyword is stripped of spaces in place, so the
     * field stays spaceless afterwards and the text watcher compares against that form. searchType
     * 1 is sent with every request. Successful data is always loaded as page 1. page is only
     * forwarded to the empty and failure views.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("search/index");
        keyword = keyword.replaceAll(" ", "");
        params.put("keyword", keyword);
        params.put("searchType", 1);

        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("search/index"), new HttpJsonCallBackDialog<SearchResultBean>() {
            @Override
            public void onDataSuccess(SearchResultBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    // A submitted search loads every returned game in full style.
                    if (submitted) {
                        refreshHelper.resultLoadData(items, data.getData(), 1);
                    } else {
                        // 未提交搜索时只展示前 5 条，第一条以外为简洁样式
                        Items tempItems = new Items();
                        // For example, 8 results keep indices 0 to 4, and indices 1 to 4 are
                        // marked simple. 3 results keep all three, and indices 1 and 2 are marked
                        // simple. The flags are set on the response objects themselves before they
                        // are added.
                        if (data.getData().size() > 5) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                NewGameModel dataBean = data.getData().get(i);
                                if (i >= 5) {
                                    break;
                                } else {
                                    if (i != 0) {
                                        dataBean.setShowSimpleView(true);
                                    }
                                    tempItems.add(dataBean);
                                }
                            }
                        } else {
                            for (int i = 0; i < data.getData().size(); i++) {
                                if (i != 0) {
                                    data.getData().get(i).setShowSimpleView(true);
                                }
                            }
                            tempItems.addAll(data.getData());
                        }
                        refreshHelper.resultLoadData(items, tempItems, 1);
                    }
                } else {
                    // Null data or an empty list shows the empty placeholder with its message on a
                    // white background.
                    CommonUtil.showEmpty(page, items, "亲，没有发现相关游戏哦", R.color.white, refreshHelper);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String targetUrl) {
                // Both a transport failure and a data failure show the same load-failed
                // placeholder.
                CommonUtil.showLoadFailed(page, items, R.color.white, refreshHelper);

            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String targetUrl) {
                CommonUtil.showLoadFailed(page, items, R.color.white, refreshHelper);
            }
        });
    }

    /**
     * 上报搜索关键词
     */
    private Handler handler = new Handler();
    /**
     * Same work as reportSearch, run on the main-thread handler three seconds after the last edit.
     * It reads keyword when it fires, so it reports whatever the latest edit stored there.
     */
    private Runnable searchReportTask = new Runnable() {
        @Override
        public void run() {
            saveKeywordToHistory(keyword);
            Map<String, String> map = new HashMap<>();
            if (LoginControl.getUserId() != 0) {
                map.put("userid", String.valueOf(LoginControl.getUserId()));
            } else {
                try {
                    map.put("deviceId", PhoneUtil.getDeviceId(BaseApplication.getInstance()));
                } catch (Exception e) {
                    L.log(logTag, e.toString());
                    map.put("deviceId", "02:00:00:00:00:00");
                }
            }
            map.put("keyword", keyword);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "__search", map);
            L.log(logTag + "111", "执行了关键词上报");

        }
    };
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Switches to the result view and asks the refresh helper to reload. The helper calls back
     * into getPageData, so keyword and submitted must be set before calling this.
     */
    private void showResultView() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        backToTopButton.setVisibility(View.VISIBLE);
        hotSearchLayout.setVisibility(View.GONE);
        refreshHelper.refresh();
    }
    /**
     * Fetches hot games once, from onCreate. The list and title show only when at least one game
     * is returned. A null or empty response, or a transport failure, hides them. A data failure
     * leaves their visibility unchanged.
     */
    private void loadHotSearch() {
        HttpParams params = AppApi.createParams("search/hotList");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("search/hotList"), new HttpJsonCallBackDialog<SearchHotListResultBean>() {
            @Override
            public void onDataSuccess(SearchHotListResultBean data) {

                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    hotSearchTitle.setVisibility(View.VISIBLE);
                    hotRecyclerView.setVisibility(View.VISIBLE);
                    hotSearchAdapter = new LuckyBuyHotSearchAdapter(data.getData());
                    hotRecyclerView.setAdapter(hotSearchAdapter);
                    hotSearchAdapter.setOnItemClickListener(new LuckyBuyHotSearchAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads from the response captured by this callback, so positions
                            // match the adapter built from that same list. The click posts the
                            // game's id and name, which closes this page.
                            String gameId = data.getData().get(position).getId();
                            String name = data.getData().get(position).getName();
                            EventBus.getDefault().post(new SearchgameEvent(gameId,name));

                        }
                    });
                } else {
                    hotSearchTitle.setVisibility(View.GONE);
                    hotRecyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String targetUrl) {
                hotSearchTitle.setVisibility(View.GONE);
                hotRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String targetUrl) {

            }
        });

    }

    /**
     * Opens the page with no extras, so the initial-keyword search branch in initViews is not
     * taken.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyBuySearchActivity.class));
    }
}
