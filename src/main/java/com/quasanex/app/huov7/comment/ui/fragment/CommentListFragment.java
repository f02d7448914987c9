/*
 * Shows the full comment list for one game, optionally topped by a score-and-news header when the
 * fragment is opened from a detail page. A page-1 refresh clears dataItems. In detail mode it then
 * chains three steps: score distribution, then official news (which inserts the header at index
 * 0), then the first comment page. Each step starts only from the previous one's success callback,
 * while a plain entry loads comments directly. Later pages request comments alone and pass only
 * the new rows, with displayItems, to the refresh helper. Tapping a comment's reply action opens
 * an input popup whose submission posts a reply and then refreshes the list.
 */
package com.quasanex.app.huov7.comment.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.CommentListProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.CommentListResultBean;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.comment.ui.view.InputCommentPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentScoreDetailBean;
import com.quasanex.app.huov7.model.GameDetailCommentTopBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OfficialNewsBean;
import com.quasanex.app.huov7.model.OfficialNewsResultBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.ScoreDetailResultBean;
import com.quasanex.app.huov7.provider.GameDetailCommentTopProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部评论
 */
public class CommentListFragment extends AutoLazyFragment implements AdvRefreshListener {

    MultiTypeAdapter adapter;
    BaseRefreshLayout refreshLayout;
    /**
     * Holds the most recently opened reply popup; submitReply dismisses this instance after a
     * successful post.
     */
    InputCommentPop commentPop;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows the adapter renders; it is handed to the refresh helper with every result, and
     * loadComments appends the no-more-data footer to it directly.
     */
    Items displayItems = new Items();

    /**
     * Read from the arguments in initView and sent as topic_id or gameId in every request.
     */
    private String gameId;
    // 是否是详情进来
    private boolean detailEnter = false;
    // 评分答题头部内容
    private GameDetailCommentTopBean commentTop = new GameDetailCommentTopBean();
    // 评分分布
    private List<CommentScoreDetailBean> scoreDetails = new ArrayList<>();
    // 整个详情页面的数据
    private Items dataItems = new Items();
    // 官方新闻
    private List<OfficialNewsBean> officialNews = new ArrayList<>();

    /**
     * Kept as a field so initView can attach the popup listener before registering it for
     * CommentBean rows.
     */
    private CommentListProvider provider;

    /**
     * Any posted CommitCommentEvent triggers a refresh on the main thread, so a newly committed
     * comment shows up in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitCommentEvent(CommitCommentEvent event) {
        refreshLayout.refresh();
    }

    /**
     * 点评列表
     */
    private void loadComments(int page) {
        // Requests 20 comments per page for topic type 1 and this game; the offset has to stay in
        // step with the 20.0 divisor used for the page count.
        HttpParams params = AppApi.createParams("comment/list");
        params.put("topic_id", gameId);
        params.put("topic_type", 1);
        params.put("page", page);
        params.put("offset", 20);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("comment/list"), new HttpJsonCallBackDialog<CommentListResultBean>() {

            @Override
            public void onDataSuccess(CommentListResultBean data) {

                // A null at any level or an empty list counts as no data.
                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    // 总计评论数/每页数量
                    int pages = (int) Math.ceil(data.getData().getCount() / 20.0);
                    // Page 1 passes the whole of dataItems, so a header inserted earlier at index
                    // 0 stays first; later pages pass only the new list. For example, a count of
                    // 45 gives ceil(2.25) = 3 pages.
                    if (page == 1) {
                        // 第1页
                        dataItems.addAll(data.getData().getList());
                        refreshLayout.resultLoadData(displayItems, dataItems, pages);
                    } else {
                        // 第n页
                        refreshLayout.resultLoadData(displayItems, data.getData().getList(), pages);
                    }
                } else {
                    // An empty first page shows the empty row. An empty later page appends the
                    // footer and reports page - 1 as the last page, e.g. an empty page 4 reports
                    // 3.
                    if (page == 1) {
                        showEmptyMessage("暂无人发布点评哦");
                    } else {
                        NoMoreDataBean moreDataBean = new NoMoreDataBean();
                        displayItems.add(moreDataBean);
                        refreshLayout.resultLoadData(displayItems, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // Failures after page 1 report nothing, so the rows already shown remain.
                if (page == 1) showEmptyMessage("加载数据失败，请点击重试！");
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String completionInfo) {}
        });
    }

    /**
     * 官方新闻
     */
    private void loadOfficialNews() {
        HttpParams params = AppApi.createParams("game/officialNews");
        params.put("gameId", gameId);
        params.put("page", 1);
        params.put("offset", 5);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/officialNews"), new HttpJsonCallBackDialog<OfficialNewsResultBean>() {
            @Override
            public void onDataSuccess(OfficialNewsResultBean data) {
                // An empty or missing news list leaves officialNews as it was, so entries from a
                // previous refresh are still used.
                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    officialNews.clear();
                    officialNews.addAll(data.getData().getList());
                }

                // Score, counts and game name come from static SdkConstant fields, not from this
                // response; the same commentTop object is refilled on every refresh.
                commentTop.setScore(SdkConstant.score);
                commentTop.setScoreCount(SdkConstant.scoredCount);
                commentTop.setScoreDetails(scoreDetails);
                commentTop.setAnswerCount(SdkConstant.answerCount);
                commentTop.setOfficialNewsList(officialNews);
                commentTop.setGameName(SdkConstant.gameName);
                commentTop.setGameId(gameId);

                // getPageData cleared dataItems just before this chain began, so the header
                // becomes the single first row ahead of the comments loaded next.
                dataItems.add(0, commentTop);

                // Comments are fetched only after the header is in place, which keeps it above
                // them.
                loadComments(1);
            }
        });
    }

    /**
     * 点评分布
     */
    private void loadScoreDetail() {
        HttpParams params = AppApi.createParams("game/scoreDetail");
        params.put("gameId", gameId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/scoreDetail"), new HttpJsonCallBackDialog<ScoreDetailResultBean>() {
            @Override
            public void onDataSuccess(ScoreDetailResultBean data) {
                // Pads the distribution so each score from 1 to 5 is present. For example, a reply
                // holding scores 5 and 3 gains zero-value rows for 1, 2 and 4.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    scoreDetails.clear();
                    scoreDetails.addAll(data.getData());

                    List<Integer> tmp = new ArrayList<>();
                    for (CommentScoreDetailBean detailBean : scoreDetails) {
                        tmp.add(detailBean.getScore());
                    }
                    if (!tmp.contains(1)) {
                        scoreDetails.add(new CommentScoreDetailBean(1, 0.0F));
                    }
                    if (!tmp.contains(2)) {
                        scoreDetails.add(new CommentScoreDetailBean(2, 0.0F));
                    }
                    if (!tmp.contains(3)) {
                        scoreDetails.add(new CommentScoreDetailBean(3, 0.0F));
                    }
                    if (!tmp.contains(4)) {
                        scoreDetails.add(new CommentScoreDetailBean(4, 0.0F));
                    }
                    if (!tmp.contains(5)) {
                        scoreDetails.add(new CommentScoreDetailBean(5, 0.0F));
                    }
                } else {
                    // With no data, all five scores get 0.0F, so the header still has a full
                    // distribution.
                    scoreDetails.clear();
                    for (int i = 1; i <= 5; i++) {
                        scoreDetails.add(new CommentScoreDetailBean(i, 0.0F));
                    }
                }

                // Sorts ascending by score, so after padding the list runs 1, 2, 3, 4, 5.
                Collections.sort(scoreDetails, (bean1, bean2) -> bean1.getScore() - bean2.getScore());

                // The next step of the page-1 chain starts only here, on success.
                loadOfficialNews();
            }
        });
    }

    private void initView() {
        // These keys must match the ones written by newInstance; detailEnter defaults to false
        // when the flag is missing.
        gameId = getArguments().getString("gameId");
        detailEnter = getArguments().getBoolean("isDetailEnter", false);
        // The adapter and this fragment as listener are both set on the helper before refresh() is
        // called at the end of this method.
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(displayItems);
        provider = new CommentListProvider(mContext);
        // Each comment row's reply action opens the input popup for that comment.
        provider.setPopListener((view, bean) -> {
            showInputPop(view, bean);
        });
        adapter.register(CommentBean.class, provider);
        adapter.register(GameDetailCommentTopBean.class, new GameDetailCommentTopProvider());
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new EmptyProvider(refreshLayout));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_comment_list);
        // Registered here and unregistered in onDestroyViewLazy, so refresh events are only received
        // while the lazy view exists.
        EventBus.getDefault().register(this);
        // initView uses the bound views, so it runs after setContentView.
        initView();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Guarded so unregister runs only when a registration is in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Stores the game id and detail flag as arguments under the keys initView reads back.
     */
    public static CommentListFragment newInstance(String gameId, boolean isDetailEnter) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putBoolean("isDetailEnter", isDetailEnter);
        fragment.setArguments(args);
        return fragment;
    }

    private void showInputPop(View view, CommentBean bean) {
        commentPop = new InputCommentPop(mContext, view, new InputCommentPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(EditText editText) {
                // Focus, hint and keyboard are applied 200 ms later on the window's decor view,
                // once the popup reports its editor; the hint names the author of the comment
                // being answered.
                getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            editText.requestFocus();
                            editText.setHint("回复：" + bean.getNickname());
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onCommit(String content) {
                // A muted user gets a toast, nothing is sent, and the popup stays open.
                if (SdkConstant.isForbiddenWords) {
                    T.show(mContext, "您当前已被禁止发言");
                } else {
                    submitReply(content, bean);
                }
            }
        });
    }


    /**
     * Page 1 always clears dataItems first, so rows from a previous refresh are not resent. In
     * detail mode the score, news and comment requests then chain; otherwise comments load
     * directly.
     */
    @Override
    public void getPageData(int page) {
        if (page == 1) {
            if (detailEnter) {
                dataItems.clear();
                loadScoreDetail();
            } else {
                dataItems.clear();
                loadComments(page);
            }
        } else {
            loadComments(page);
        }
    }

    /**
     * Appends after anything already staged, so in detail mode the empty row sits below the
     * header; a single page is reported.
     */
    private void showEmptyMessage(String message) {
        EmptyBean emptyBean = new EmptyBean(message);
        dataItems.add(emptyBean);
        refreshLayout.resultLoadData(displayItems, dataItems, 1);
    }

    /**
     * Builds a reply aimed at the comment itself: comment_id and reply_id both carry its id, and
     * the recipient is the comment's author.
     */
    private void submitReply(String content, CommentBean commentBean) {
        CommitReplyRequestBean bean = new CommitReplyRequestBean();
        bean.setComment_id(String.valueOf(commentBean.getId()));
        bean.setReply_type(1);
        bean.setReply_id(Long.valueOf(commentBean.getId()));
        bean.setContent(content);
        bean.setTo_mem_id(commentBean.getFrom_mem_id());
        bean.setTo_nickname(commentBean.getNickname());
        // The request bean is serialized to JSON for HttpParamsBuild, and that build's auth key is
        // given to the callback that decodes the response.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> commitAnswerCallback = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Status 1 means success: the list is refreshed, the popup closed, and the
                // comment's reply list opened. Any other status shows a failure toast.
                if (data.getStatus() == 1) {
                    T.show(CommentListFragment.this.mContext, "发布成功");
                    refreshLayout.refresh();
                    commentPop.dismiss();
                    CommentOfReplyListActivity.start(CommentListFragment.this.mContext, String.valueOf(commentBean.getId()), commentBean.getGloryVipLevel());
                } else {
                    T.show(CommentListFragment.this.mContext, "发布失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Code 400 shows the server's own message; any other code shows a generic failure.
                if (code.equals("400")) {
                    T.show(CommentListFragment.this.mContext, msg);
                } else {
                    T.show(CommentListFragment.this.mContext, "发布失败");
                }
            }

            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {}
        };
        commitAnswerCallback.setShowTs(false);
        commitAnswerCallback.setLoadingCancel(false);
        commitAnswerCallback.setShowLoading(true);
        // No request is sent once the activity is finishing.
        if (!getActivity().isFinishing()) {
            RxVolleyUtil.request(AppApi.buildUrl("reply/add"), httpParamsBuild.getHttpParams(), commitAnswerCallback);
        }
    }
}
