/*
 * Lists the user's own answers, headed by a row of games the user may answer and a middle divider
 * row. A page-1 refresh fetches up to five answerable games. Only if some come back does it fetch
 * the first 20 answers; refreshItems then assembles the games row, the divider, and either the
 * answers or an empty row into a new list for the refresh helper. Later pages fetch answers alone
 * and hand over only the new rows. answerableGames, gameCount and answerResult carry state between
 * the two requests and refreshItems.
 */
package com.quasanex.app.huov7.comment.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.MyAnswerMiddleProvider;
import com.quasanex.app.huov7.comment.adapter.MyAnswerProvider;
import com.quasanex.app.huov7.comment.adapter.MyAnswerableGameListProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.MyAnswerBean;
import com.quasanex.app.huov7.comment.model.MyAnswerMiddleBean;
import com.quasanex.app.huov7.comment.model.MyAnswerResultBean;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameBean;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameListBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的回答
 */
public class MyAnswerListFragment extends AutoLazyFragment implements AdvRefreshListener {

    MultiTypeAdapter adapter;
    BaseRefreshLayout refreshLayout;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows the adapter renders; passed to the refresh helper together with each new batch.
     */
    Items items = new Items();

    /**
     * Set by the page-1 game request and read by refreshItems; reset to null when the first game
     * page is empty.
     */
    List<MyAnswerableGameBean> answerableGames;
    /**
     * Total number of answerable games reported by the server; above 5, refreshItems appends an
     * extra entry flagged as more.
     */
    private int gameCount;
    /**
     * First page of answers, kept for refreshItems; null when that page came back empty.
     */
    MyAnswerResultBean answerResult;

    /**
     * getPageData calls this only for page 1; the page number is passed on to loadMyAnswers.
     */
    private void loadAnswerableGames(int page) {
        CommPageRequstBean bean = new CommPageRequstBean();
        bean.setPage(page);
        // At most five games are requested, which matches the gameCount > 5 check that adds the
        // more entry.
        bean.setOffset(5);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MyAnswerableGameListBean> gameListCallback = new HttpCallbackDecode<MyAnswerableGameListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAnswerableGameListBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // With games present, they are stored and the answers request follows. With none
                // on page 1, the empty row is shown and answers are never requested.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    gameCount = data.getCount();
                    answerableGames = data.getList();
                    loadMyAnswers(page);
                } else {
                    if (page == 1) {
                        answerableGames = null;
                        refreshItems("没有发现任何回答哦");
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(MyAnswerListFragment.this.TAG, code + " " + msg);
                // On page 1, the server message becomes the empty row's text.
                if (page == 1) {
                    ArrayList<Object> items = new Items();
                    EmptyBean emptyBean = new EmptyBean(msg);
                    items.add(emptyBean);
                    refreshLayout.resultLoadData(MyAnswerListFragment.this.items, items, 1);
                }
            }

            // Left empty; results are handled in the three-argument variant above.
            @Override
            public void onDataSuccess(MyAnswerableGameListBean data) {}
        };
        gameListCallback.setShowTs(true);
        gameListCallback.setLoadingCancel(false);
        gameListCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("consult/answer/allowAnswerGameList"), httpParamsBuild.getHttpParams(), gameListCallback);
    }

    private void loadMyAnswers(int page) {
        CommPageRequestBean bean = new CommPageRequestBean();
        bean.setPage(page);
        // Twenty answers per page, the same size used as the divisor for the page count.
        bean.setOffset(20);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MyAnswerResultBean> questionCallback = new HttpCallbackDecode<MyAnswerResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAnswerResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (data != null && data.getAnswerList() != null && data.getAnswerList().size() > 0) {
                    // Page 1 goes through refreshItems, so the games row and divider are rebuilt
                    // above the answers; later pages pass only the new answers. For example, a
                    // count of 41 gives ceil(2.05) = 3 pages.
                    if (page == 1) {
                        answerResult = data;
                        refreshItems("没有发现任何回答哦");
                    } else {
                        ArrayList<Object> items = new Items();
                        items.addAll(data.getAnswerList());
                        int pages = (int) Math.ceil(data.getCount() / 20.0);
                        refreshLayout.resultLoadData(MyAnswerListFragment.this.items, items, pages);
                    }
                } else {
                    // An empty page 1 shows the games row with an empty message; an empty later
                    // page reports page - 1 as the last page.
                    if (page == 1) {
                        answerResult = null;
                        refreshItems("没有发现任何回答哦");
                    } else {
                        refreshLayout.resultLoadData(MyAnswerListFragment.this.items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(MyAnswerListFragment.this.TAG, code + " " + msg);
                if (page == 1) {
                    // A first-page failure shows the shared load-failed row; a later failure ends
                    // paging at page - 1.
                    CommonUtil.showLoadFailed(items, refreshLayout);
                } else {
                    refreshLayout.resultLoadData(MyAnswerListFragment.this.items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataSuccess(MyAnswerResultBean data) {}
        };
        questionCallback.setShowTs(true);
        questionCallback.setLoadingCancel(false);
        questionCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("consult/answer/myList"), httpParamsBuild.getHttpParams(), questionCallback);
    }

    public static MyAnswerListFragment newInstance() {
        return new MyAnswerListFragment();
    }

    private void initView() {
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(MyAnswerableGameListBean.class, new MyAnswerableGameListProvider(mContext));
        adapter.register(MyAnswerMiddleBean.class, new MyAnswerMiddleProvider());
        adapter.register(MyAnswerBean.class, new MyAnswerProvider(mContext));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_my_answer_and_question_list);
        initView();
    }

    @Override
    public void getPageData(int page) {
        // Page 1 rebuilds everything, starting from the games request; later pages only add
        // answers.
        if (page == 1) {
            loadAnswerableGames(page);
        } else {
            loadMyAnswers(page);
        }
    }

    /**
     * 更新items
     */
    private void refreshItems(String emptyMsg) {
        ArrayList<Object> items = new Items();
        // Without games, the list is just the empty row, whatever answerResult holds.
        if (answerableGames != null && answerableGames.size() > 0) {
            MyAnswerableGameListBean listBean = new MyAnswerableGameListBean();
            // The extra entry is flagged with setMore(true) and added to answerableGames itself;
            // each successful game request replaces that list.
            if (gameCount > 5) {
                MyAnswerableGameBean more = new MyAnswerableGameBean();
                more.setGameId(-9999L);
                more.setIcon("");
                more.setGameName("更多回答");
                more.setQuestionCount(-1);
                more.setMore(true);
                answerableGames.add(more);
            }
            listBean.setList(answerableGames);
            items.add(listBean);
            items.add(new MyAnswerMiddleBean());
            if (answerResult != null && answerResult.getAnswerList() != null && answerResult.getAnswerList().size() > 0) {
                items.addAll(answerResult.getAnswerList());
                int pages = (int) Math.ceil(answerResult.getCount() / 20.0);
                // Only this branch clears the rendered list before handing over the full set; the
                // page count is the answer count divided by 20, rounded up.
                this.items.clear();
                refreshLayout.resultLoadData(this.items, items, pages);
            } else {
                // Games exist but there are no answers: the empty row follows the divider and one
                // page is reported.
                items.add(new EmptyBean(emptyMsg));
                refreshLayout.resultLoadData(this.items, items, 1);
            }
        } else {
            items.add(new EmptyBean(emptyMsg));
            refreshLayout.resultLoadData(this.items, items, 1);
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
