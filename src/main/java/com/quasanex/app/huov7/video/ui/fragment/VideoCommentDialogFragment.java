/*
 * Shows a game's video comments in a bottom sheet sized to seven tenths of the screen height,
 * loads them in pages of 20 from the comment/list endpoint, and lets a logged-in user post a
 * comment or reply to one. Lazy view creation sizes the container, registers with EventBus and
 * builds the list, while onViewCreated attaches the BottomSheetBehavior, expands it in a posted
 * runnable and removes the fragment from its activity once the sheet reaches the hidden state. A
 * posted comment is announced with CommitCommentEvent, which this fragment also receives to reload
 * its own list; a successful reply reloads the list directly. A global layout listener repeatedly
 * points the behavior's nested scrolling child at the RecyclerView so that dragging the list
 * cooperates with the sheet.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.CommentBean;
import com.quasanex.app.huov7.comment.model.CommentListResultBean;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.CommitCommentRequestBean;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommentCountUpdateEvent;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.model.HistoryVideoEvent;
import com.quasanex.app.huov7.video.provider.VideoCommentListProvider;
import com.quasanex.app.huov7.video.view.InputVideoCommentPop;
import com.quasanex.app.huov7.video.view.InputVideoReplyPop;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kymjs.rxvolley.client.HttpParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the paging listener for its own refreshLayout, so the helper calls back into getPageData
 * for each page it wants.
 */
public class VideoCommentDialogFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(R.id.containers)
    LinearLayout containers;
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;


    /**
     * Topic id read from the arguments in initViews; sent as topic_id both when listing and when
     * posting comments.
     */
    private String gameId;
    /**
     * Count supplied by the caller and only used for the header text; nothing in this class
     * changes it after a post.
     */
    private int commentCount;

    /**
     * Helper built around swrefresh in initViews; it feeds items to the adapter and drives paging
     * through this fragment.
     */
    BaseRefreshLayout refreshLayout;
    @BindView(com.jisheng.yxq.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Backing list shared by the adapter and refreshLayout; every load result is passed to
     * resultLoadData together with this list.
     */
    Items items = new Items();
    MultiTypeAdapter adapter;
    private VideoCommentListProvider commentListProvider;

    /**
     * Null until onViewCreated, which is why the close event handler checks it before use.
     */
    private BottomSheetBehavior<ViewGroup> bottomSheetBehavior;
    /**
     * Kept in a field so onCommit and the reply success path can dismiss it.
     */
    InputVideoCommentPop commentPopup;

    /**
     * Close targets hide the sheet, and the state callback then removes the fragment; comment
     * targets open the input only after a login check.
     */
    @OnClick({R.id.rl_close_container, R.id.iv_close, R.id.ll_video_comment_container, 2131296702, 2131297166, R.id.tv_video_comment, R.id.tv_video_comment_commit})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_close_container:
            case R.id.iv_close:
            case R.id.touch_outside:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.ll_video_comment_container:
            case R.id.tv_video_comment:
            case R.id.tv_video_comment_commit:
                // When the check fails, the login screen is started and the input is not shown, so
                // the user has to tap again after logging in.
                AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        showCommentInput(view);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        AuthLoginUtil.getInstance().login(mContext, false);
                    }
                });
                break;
        }
    }

    /**
     * Kept in a field so the reply popup's onCommit can dismiss it after sending.
     */
    InputVideoReplyPop replyPopup;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseVideoCommentDialogEvent(CloseVideoCommentDialogEvent closeVideoCommentDialogEvent) {
        // The event can arrive before onViewCreated has created the behavior, hence the null
        // check.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitCommentEvent(CommitCommentEvent commitCommentEvent) {
        // commitComment posts this event after a successful add, so a comment sent from this
        // fragment also reloads its own list.
        refreshLayout.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener fires on every layout pass, so the nested scrolling child is set again
        // after each relayout of the view tree.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new MyOnGlobalLayoutListener());
        // BottomSheetBehavior.from throws IllegalArgumentException unless containers is a child of
        // a CoordinatorLayout with a bottom sheet behavior, and containers must already be bound
        // here.
        bottomSheetBehavior = BottomSheetBehavior.from(containers);

        // Hideable must be true for STATE_HIDDEN to be reachable, which is the only state that
        // removes the fragment.
        bottomSheetBehavior.setHideable(true);
        // 折叠时的高度设为0
        bottomSheetBehavior.setPeekHeight(0);
        // 下滑时跳过折叠状态，直接隐藏
        bottomSheetBehavior.setSkipCollapsed(true);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        L.log(TAG, "当前状态是--> STATE_HIDDEN  ");
                        // commitAllowingStateLoss lets the removal go through even when the sheet
                        // is hidden after the activity has saved its state, where a plain commit
                        // would throw.
                        getActivity().getSupportFragmentManager().beginTransaction().remove(VideoCommentDialogFragment.this).commitAllowingStateLoss();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        L.log(TAG, "当前状态是--> STATE_COLLAPSED  ");
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        L.log(TAG, "当前状态是--> STATE_DRAGGING  ");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        L.log(TAG, "当前状态是--> STATE_EXPANDED  ");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        L.log(TAG, "当前状态是--> STATE_SETTLING  ");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

        // 全展开
        view.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's queue so the expand request runs after the current layout
                // work instead of during onViewCreated.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /**
     * Passing values through arguments keeps them across fragment recreation; the keys must match
     * those read in initViews.
     */
    public static VideoCommentDialogFragment newInstance(String gameId,int commentCount) {
        VideoCommentDialogFragment videoCommentDialogFragment = new VideoCommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("gameId",gameId);
        args.putInt("commentCount",commentCount);
        videoCommentDialogFragment.setArguments(args);
        return videoCommentDialogFragment;
    }

    /**
     * Must run after the views are bound; the final refresh call starts the first page load.
     */
    private void initViews() {
        gameId = getArguments().getString("gameId");
        commentCount = getArguments().getInt("commentCount",0);
        tv_comment_count.setText("全部评论（"+commentCount+"）");
        // Disables the pull gesture, so loading happens only through calls on refreshLayout.
        swrefresh.setEnabled(false);
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        commentListProvider = new VideoCommentListProvider(getActivity());
        commentListProvider.setPopListener(new VideoCommentListProvider.ShowPopListener() {
            @Override
            public void onShowPop(View view, CommentBean data) {
                showReplyInput(view, data);
            }
        });
        adapter.register(CommentBean.class, commentListProvider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        // Three row types are registered: comments, the end-of-list marker and the empty or error
        // message row.
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.createParams("comment/list");
        httpParams.put("topic_id", gameId);
        httpParams.put("topic_type", 1);
        httpParams.put("page", page);
        httpParams.put("offset", 20);

        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("comment/list"),
                new HttpJsonCallBackDialog<CommentListResultBean>() {

                    @Override
                    public void onDataSuccess(CommentListResultBean data) {
                        if(data!=null && data.getData()!=null && data.getData().getList()!=null &&
                                data.getData().getList().size() > 0){
                            // Total pages are rounded up from the server count, for example a
                            // count of 45 gives 45 / 20.0 = 2.25, so 3 pages.
                            int totalPage = (int)Math.ceil(data.getData().getCount()/20.0);
                            refreshLayout.resultLoadData(items, data.getData()
                                    .getList(), totalPage);
                        }else {
                            // An empty first page shows the empty row; an empty later page appends
                            // the end marker and reports page - 1 as the total, for example page 3
                            // reports 2 pages so the helper sees the list as finished.
                            if(page == 1){
                                showEmptyMessage("暂无人发布点评哦");
                            }else {
                                items.add(new NoMoreDataBean());
                                refreshLayout.resultLoadData(items, new ArrayList<>(), page-1);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errorType) {
                        // Only a failed first page shows the retry message; a failed later page
                        // leaves the list as it is.
                        if(page == 1){
                            showEmptyMessage("加载数据失败，请点击重试！");
                        }
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String errorType) {

                    }
                });
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_video_comment_dialog);
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = containers.getLayoutParams();
        // Integer division runs before the multiply, so a 1925 pixel screen gives 1925 / 10 = 192,
        // times 7 = 1344 pixels.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels/10*7; // 显示区域高度为屏幕高度的十分之七
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        containers.setLayoutParams(layoutParams);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports a single page so paging stops after the message row.
     */
    private void showEmptyMessage(String message) {
        Items temp = new Items();
        temp.add(new EmptyBean(message));
        refreshLayout.resultLoadData(items, temp, 1);
    }


    /*
     * 通过反射把recyclerView设为BottomSheetBehavior.mNestedScrollingChildRef，
     * 让底部弹层能识别列表的嵌套滚动
     */
    private class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Reads the private mNestedScrollingChildRef field of BottomSheetBehavior by name; if the
         * field cannot be found or set, the exception is printed and the sheet keeps its own child
         * reference.
         */
        private void fixNestedScrollingChild() {
            RecyclerView nestedScrollingChild = recyclerView;
            if (null != nestedScrollingChild) {
                try {
                    Field f = BottomSheetBehavior.class.getDeclaredField("mNestedScrollingChildRef");
                    if (null != f) {
                        f.setAccessible(true);
                        f.set(bottomSheetBehavior, new WeakReference<>(nestedScrollingChild));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onGlobalLayout() {
            fixNestedScrollingChild();
        }
    }

    /**
     * Builds a new popup on each call, replacing the previous one held in commentPopup.
     */
    private void showCommentInput(View v) {
        commentPopup = new InputVideoCommentPop(mContext, v,
                new InputVideoCommentPop.ShowAndCommitListener() {

                    @Override
                    public void onShow(final EditText editText) {
                        //弹出软件盘
                        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputManager != null) {
                                    editText.requestFocus();
                                    editText.setHint("评论不能少于十五个字");
                                    inputManager.showSoftInput(editText, 0);
                                }
                            }
                        }, 200);
                    }

                    @Override
                    public void onCommit(String commitContent, int star) {
                        // Muted users get a toast and the popup stays open.
                        if (SdkConstant.isForbiddenWords) { //是否被禁言
                            T.show(mContext, "您当前已被禁止发言");
                            return;
                        }
                        // Length counts UTF-16 chars, so 14 chars of Chinese or Latin text are
                        // refused with the popup left open, while 15 chars pass.
                        if(commitContent.length() < 15){
                            T.show(mContext, "您的评论字数过少");
                            return;
                        }
                        // The popup closes as soon as the request is sent, before the server
                        // answers.
                        commitComment(commitContent, star);
                        commentPopup.dismiss();
                    }
                });
    }

    /**
     * Unlike comments, replies have no minimum length.
     */
    private void showReplyInput(View v, final CommentBean data) {
        replyPopup = new InputVideoReplyPop(mContext, v,
                new InputVideoReplyPop.ShowAndCommitListener() {

                    @Override
                    public void onShow(final EditText editText) {
                        //弹出软件盘
                        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputManager != null) {
                                    editText.requestFocus();
                                    editText.setHint("回复：" + data.getNickname());
                                    inputManager.showSoftInput(editText, 0);
                                }
                            }
                        }, 200);
                    }

                    @Override
                    public void onCommit(String commitContent) {
                        if (SdkConstant.isForbiddenWords) { //是否被禁言
                            T.show(mContext, "您当前已被禁止发言");
                            return;
                        }
                        commitReply(commitContent, data);
                        replyPopup.dismiss();
                    }
                });

    }

    /**
     * comment_id and reply_id both carry the tapped comment's id with reply_type 1, and the
     * addressee is the comment's author.
     */
    private void commitReply(String content, CommentBean data) {
        CommitReplyRequestBean commitReplyRequestBean = new CommitReplyRequestBean();
        commitReplyRequestBean.setComment_id(String.valueOf(data.getId()));
        commitReplyRequestBean.setReply_type(1);
        commitReplyRequestBean.setReply_id(data.getId());
        commitReplyRequestBean.setContent(content);
        commitReplyRequestBean.setTo_mem_id(data.getFrom_mem_id());
        commitReplyRequestBean.setTo_nickname(data.getNickname());

        // The request bean is serialized to JSON for the parameters, and the callback gets the
        // same builder's auth key for the response.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commitReplyRequestBean));
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only status 1 counts as success; any other status shows the failure toast.
                if (data.getStatus() == 1) {
                    T.show(VideoCommentDialogFragment.this.mContext, "发布成功");
                    refreshLayout.refresh();
                    if (commentPopup != null) {
                        commentPopup.dismiss();
                    }
                } else {
                    T.show(VideoCommentDialogFragment.this.mContext, "发布失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A "400" code shows the server's own message, any other code a generic failure
                // toast.
                if(code.equals("400")){
                    T.show(VideoCommentDialogFragment.this.mContext, msg);
                }else {
                    T.show(VideoCommentDialogFragment.this.mContext, "发布失败");
                }

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String status, String msg) {

            }
        };
        // The loading indicator is shown and cannot be cancelled by the user while the request
        // runs.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        // No request is made while the activity is finishing, and no toast is shown in that case.
        if (!getActivity().isFinishing()) {
            RxVolleyUtil.request(AppApi.buildUrl("reply/add"), httpParamsBuild.getHttpParams(), httpCallback);
        }
    }

    /**
     * Posts a scored comment on this game's topic with the topic type as the string "1" and
     * from_video set to 1.
     */
    private void commitComment(String content, int star) {
        CommitCommentRequestBean commitCommentRequestBean = new CommitCommentRequestBean();
        commitCommentRequestBean.setTopic_id(gameId);
        commitCommentRequestBean.setTopic_type("1");
        commitCommentRequestBean.setScore(star);
        commitCommentRequestBean.setContent(content);
        commitCommentRequestBean.setFrom_video(1);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commitCommentRequestBean));
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(OptStatusBean data, String status, String msg) {
                // On status 1, three events are posted: CommitCommentEvent reloads this fragment's
                // list, and the other two go to whatever other subscribers exist.
                if (data.getStatus() == 1) {
                    T.show(VideoCommentDialogFragment.this.mContext, "已提交，请等待审核！");
                    EventBus.getDefault().post(new CommitCommentEvent());
                    EventBus.getDefault().post(new CommentCountUpdateEvent());
                    EventBus.getDefault().post(new HistoryVideoEvent());
                } else {
                    T.show(VideoCommentDialogFragment.this.mContext, "发表失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Same error handling as replies: a "400" code shows the server text, anything
                // else the generic failure message.
                if(code.equals("400")){
                    T.show(VideoCommentDialogFragment.this.mContext, msg);
                }else {
                    T.show(VideoCommentDialogFragment.this.mContext, "发表失败");
                }

            }

            @Override
            public void onDataSuccess(OptStatusBean data) {
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        if (!getActivity().isFinishing()) {
            RxVolleyUtil.request(AppApi.buildUrl("comment/add"), httpParamsBuild.getHttpParams(), httpCallback);
        }
    }
}
