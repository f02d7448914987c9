/*
 * Paged list of interactive messages with pull-to-refresh, inline replies and EventBus-driven read
 * and delete updates. onCreateViewLazy registers with EventBus and calls initViews, which wires a
 * MVCSwipeRefreshHelper to the adapter and calls refresh. The helper then calls back into
 * getPageData, whose response is merged into items. A reply tap on a row goes through
 * showReplyInput to an InputCommentPop, whose commit calls commitReply; a successful post
 * refreshes the list and closes the popup. setMessagesRead reports its outcome as an
 * AppMsgStatusEnum event, which OnMsgEvent receives on the main thread alongside login and
 * single-item events.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.ui.view.InputCommentPop;
import com.quasanex.app.huov7.constant.AppMsgStatusEnum;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.InteractiveMessage;
import com.quasanex.app.huov7.model.InteractiveMessageEvent;
import com.quasanex.app.huov7.model.InteractiveMsgResultBean;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.model.MessageReadedRequestBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.provider.InteractiveMsgProvider;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As an AdvRefreshListener, this fragment is called back by refreshHelper through getPageData for
 * each page load.
 */
public class InteractiveMessageFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static InteractiveMessageFragment newInstance() {
        InteractiveMessageFragment fragment = new InteractiveMessageFragment();
        return fragment;
    }

    /**
     * Shared by the adapter, refreshHelper.resultLoadData and the CommonUtil empty and failure
     * helpers.
     */
    Items items = new Items();
    MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;

    /**
     * Keeps the most recent popup so the reply success callback can dismiss it; replaced on each
     * reply tap.
     */
    InputCommentPop commentPop;

    /**
     * Kept as a field so the event handlers can ask it to mark or drop messages before redrawing.
     */
    InteractiveMsgProvider msgProvider;

    private void initViews() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Row change animations are turned off for this list.
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        msgProvider = new InteractiveMsgProvider(mContext);
        adapter.register(InteractiveMessage.class, msgProvider);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs after the adapter and listener are set, so the first load reaches getPageData and
        // has an adapter to fill.
        refreshHelper.refresh();

        msgProvider.setOnReplyListener(new InteractiveMsgProvider.OnReplyListener() {
            @Override
            public void onReply(View view, InteractiveMessage msg) {
                showReplyInput(view, msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        // Reloads after a login-success string event; the null check covers events that arrive
        // before initViews has created the helper.
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event) && refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMsgEvent(AppMsgStatusEnum statusEnum) {
        // Success events update the provider's rows and redraw the list; failure events only show
        // a toast, leaving the list unchanged.
        switch (statusEnum) {
            case MSG_READED_SUCCESS:
                msgProvider.markAllRead();
                adapter.notifyDataSetChanged();
                break;
            case MSG_READED_FAIL:
                T.show(mContext, "设置失败");
                break;
            case MSG_DELETE_SUCCESS:
                msgProvider.removeReadMessages();
                adapter.notifyDataSetChanged();
                break;
            case MSG_DELETE_FAIL:
                T.show(mContext, "删除失败");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSingleItemReadedEvent(InteractiveMessageEvent messageEvent) {
        // The event's contents are not read; the whole list is simply redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置消息已读
     */
    public void setMessagesRead() {
        MessageReadedRequestBean request = new MessageReadedRequestBean();
        request.setType(1); //设置所有消息为已读

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                // Only a List whose first element is a Boolean posts an event; any other response
                // shape posts nothing.
                if (data != null && data instanceof List) {
                    Object result = ((List) data).get(0);
                    if (result != null && result instanceof Boolean) {
                        if ((Boolean) result) {
                            EventBus.getDefault().post(AppMsgStatusEnum.MSG_READED_SUCCESS);
                        } else {
                            EventBus.getDefault().post(AppMsgStatusEnum.MSG_READED_FAIL);
                        }

                    }
                }
            }
        };
        // Runs silently, with no toast and no loading dialog; the outcome is seen only through
        // OnMsgEvent.
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("user/msg/setRead"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_interactive_message);
        // Registered before initViews so events posted during the first load are not missed;
        // unregistered in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    @Override
    public void getPageData(final int page) {
        ListRequestBean request = new ListRequestBean();
        // Page size 20 here must match the divisor used to count pages below.
        request.setPage(page + "");
        request.setOffset("20");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<InteractiveMsgResultBean> myCommentHttpCallbackDecode = new HttpCallbackDecode<InteractiveMsgResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(InteractiveMsgResultBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // Example: count 45 gives 45 / 20.0 = 2.25, rounded up to 3 pages; the double
                    // divisor avoids integer division, which would give 2.
                    int total = (int) Math.ceil(data.getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getList(), total);
                    // Posted after every non-empty page, so other screens are told the message
                    // list was loaded.
                    EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                } else {
                    // A null or empty list goes to CommonUtil.showEmpty along with the requested
                    // page and the empty-list text.
                    CommonUtil.showEmpty(page, items, "亲，没有发现任何消息哦", refreshHelper);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // The base handling runs first, then CommonUtil updates the list for the failed
                // page.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        // Unlike setMessagesRead, this request may show toasts.
        myCommentHttpCallbackDecode.setShowTs(true);
        myCommentHttpCallbackDecode.setLoadingCancel(false);
        myCommentHttpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("user/msg/socialMsgList"), httpParamsBuild.getHttpParams(), myCommentHttpCallbackDecode);
    }

    /**
     * 显示评论回复编辑框
     */
    private void showReplyInput(View itemView, final InteractiveMessage msg) {
        commentPop = new InputCommentPop(mContext, itemView, new InputCommentPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editText) {
                // Focus and the soft keyboard are requested 200 ms after the editor is ready,
                // posted on the activity's decor view.
                getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 打开软键盘
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                                .INPUT_METHOD_SERVICE);
                        if (null != imm) {
                            editText.requestFocus();
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onCommit(String content) {
                // The global forbidden-words flag blocks the request before any network call.
                if (SdkConstant.isForbiddenWords) {
                    T.show(mContext, "您当前已被禁止发言");
                } else {
                    commitReply(content, msg);
                }
            }
        });
    }

    private void commitReply(String content, InteractiveMessage msg) {
        CommitReplyRequestBean request = new CommitReplyRequestBean();
        // The reply targets the message's target id as comment_id and its object id as reply_id,
        // and is addressed to the message's sender.
        request.setComment_id(String.valueOf(msg.getTargetId()));
        request.setReply_type(2);
        request.setReply_id(Long.valueOf(msg.getObjectId()));
        request.setContent(content);
        request.setTo_mem_id(Long.valueOf(msg.getFromUserInfo().getId()));
        request.setTo_nickname(msg.getFromUserInfo().getNickname());

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));

        HttpCallbackDecode<OptStatusBean> httpCallbackDecode = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data, String msg, String code) {
                // Status 1 shows the success toast, reloads the list and closes the popup; any
                // other status leaves the popup open.
                if (data.getStatus() == 1) {
                    T.show(InteractiveMessageFragment.this.mContext, "发布成功");
                    refreshHelper.refresh();
                    commentPop.dismiss();
                } else {
                    T.show(InteractiveMessageFragment.this.mContext, "发布失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // For code "400" the server's own message is shown; other codes show a generic
                // failure text.
                if (code.equals("400")) {
                    T.show(InteractiveMessageFragment.this.mContext, msg);
                } else {
                    T.show(InteractiveMessageFragment.this.mContext, "发布失败");
                }
            }

            // Left empty; results are handled by the three-argument onDataSuccess above.
            @Override
            public void onDataSuccess(OptStatusBean data) {
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        // Unlike the list and read requests, this one shows a loading indicator.
        httpCallbackDecode.setShowLoading(true);

        // The request is skipped if the hosting activity is already finishing.
        if (!getActivity().isFinishing()) {
            RxVolley.post(AppApi.buildUrl("reply/add"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
        }
    }
}
