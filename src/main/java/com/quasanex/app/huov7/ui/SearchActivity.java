/*
 * Game search in two states. Before a search it shows the stored keyword history and a grid of hot
 * games; after one it hides the hot section and shows a refreshable list of results. search() is
 * the single way into the second state: it records the keyword in a SQLite history, then starts a
 * refresh that MVCSwipeRefreshHelper turns into getPageData calls. The history database is opened
 * in onCreate and closed in onDestroy, and every history read or write goes through it.
 */
package com.quasanex.app.huov7.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.log.T;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SearchHotAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.SearchHotBean;
import com.quasanex.app.huov7.model.SearchHotListResultBean;
import com.quasanex.app.huov7.model.SearchResultBean;
import com.quasanex.app.huov7.provider.NewGameItemProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.SearchHistoryUtil;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The game search screen: hot searches (search/hotList) and the search history until a keyword is
 * searched, then the games found (search/index). Picking a found game posts a GoodsSearchEvent and
 * closes the screen (NewGameItemProvider in MODE_GOODS_SEARCH); a hot search opens its game.
 */
public class SearchActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * ButterKnife.bind in onCreate assigns these views, so they are null until then.
     */
    ImageView ivTitleLeft;
    EditText etSearch;
    ImageView ivSearch;
    RecyclerView rcyHotSearch;
    LinearLayout llHotSearch;
    RecyclerView rcySearchReault;
    SwipeRefreshLayout swrefresh;
    LinearLayout activitySearch;
    RecyclerView rcyHistory;

    /**
     * Backing list of the result adapter; the refresh helper and the CommonUtil empty and failed
     * helpers put their rows into it.
     */
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    private SQLiteDatabase historyDb;
    /**
     * search() sets this just before it starts the refresh, and getPageData reads it for every
     * request.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must come before any view access below, since the view fields are filled here.
        ButterKnife.bind(this);

        // Opened writable because search() adds keywords. showHistory reads from it, so this line
        // must come first.
        historyDb = new HistoryDBHelper(mContext, null, 1).getWritableDatabase();
        rcyHistory.setLayoutManager(new MyLinearLayoutManager(mContext));
        showHistory();

        rcyHotSearch.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        loadHotSearch();

        // Wraps swrefresh; the adapter and listener set on the helper below route its refreshes to
        // getPageData.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        rcySearchReault.setLayoutManager(new MyLinearLayoutManager(mContext));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // EmptyBean rows carry the empty and failed states that CommonUtil puts into items.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(NewGameModel.class, new NewGameItemProvider(this, NewGameItemProvider.MODE_GOODS_SEARCH));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a keyword made only of spaces is rejected by search().
                search(etSearch.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        historyDb.close();
    }

    public void onClick(View view) {
        // Only the title's back arrow finishes the screen; a click from any other view does
        // nothing.
        if (view.getId() == com.jisheng.yxq.R.id.iv_titleLeft) {
            finish();
        }
    }

    /** Keeps the keyword in the history and shows the games found for it in place of the hot searches. */
    private void search(String word) {
        // Empty input shows a toast and leaves the screen unchanged, history included.
        if (TextUtils.isEmpty(word)) {
            T.show(mContext, "请输入要搜索的游戏关键词");
            return;
        }
        keyword = word;
        SearchHistoryUtil.addHistory(historyDb, word);
        // Rebuilds the history list so the new keyword appears at once.
        showHistory();
        // After the first search the hot section stays hidden; no shown code brings it back.
        llHotSearch.setVisibility(View.GONE);
        swrefresh.setVisibility(View.VISIBLE);
        refreshHelper.refresh();
    }

    private void showHistory() {
        rcyHistory.setAdapter(new HistoryAdapter(SearchHistoryUtil.getHistory(historyDb)));
    }

    /** The hot searches as games for SearchHotAdapter, which opens a game's detail page. */
    private void loadHotSearch() {
        HttpParams params = AppApi.createParams("search/hotList");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("search/hotList"), new HttpJsonCallBackDialog<SearchHotListResultBean>() {
            @Override
            public void onDataSuccess(SearchHotListResultBean data) {
                // Copies each hot entry's id, name and icon into a GameBean, the type
                // SearchHotAdapter takes. A null response or a null list yields an empty grid.
                List<GameBean> games = new ArrayList<>();
                if (data != null && data.getData() != null) {
                    for (SearchHotBean hot : data.getData()) {
                        GameBean game = new GameBean();
                        game.setGameid(hot.getId());
                        game.setGamename(hot.getName());
                        game.setIcon(hot.getIcon());
                        games.add(game);
                    }
                }
                rcyHotSearch.setAdapter(new SearchHotAdapter(games));
            }
        });
    }

    /** One page of games found for the keyword; the answer is the whole list. */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("search/index");
        // searchType is fixed at 1 and the page number is not sent, so every page asks for the
        // same list.
        params.put("keyword", keyword);
        params.put("searchType", 1);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("search/index"), new HttpJsonCallBackDialog<SearchResultBean>() {
            @Override
            public void onDataSuccess(SearchResultBean data) {
                // A null response, a null list and an empty list all fall through to the
                // empty-state row.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    refreshHelper.resultLoadData(items, data.getData(), 1);
                } else {
                    CommonUtil.showEmpty(page, items, "亲，没有发现相关游戏哦", R.color.white, refreshHelper);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String targetUrl) {
                // Any failure becomes a failed-state row; errorNo and the message are not shown.
                CommonUtil.showLoadFailed(page, items, R.color.white, refreshHelper);
            }
        });
    }

    /** The searched keywords, latest first; a tap searches the keyword again. */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is used as given: when the history changes, the whole adapter is replaced
         * instead of updated.
         */
        private final List<String> words;

        HistoryAdapter(List<String> words) {
            this.words = words;
        }

        @Override
        public int getItemCount() {
            return words.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_tag, parent, false);
            // An anonymous subclass because RecyclerView.ViewHolder is abstract; no child views
            // are looked up or cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String word = words.get(position);
            ((TextView) holder.itemView).setText(word);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the word in the box first so the field matches the search. search()
                    // then adds the word to history again and swaps in a new adapter.
                    etSearch.setText(word);
                    search(word);
                }
            });
        }
    }
}
