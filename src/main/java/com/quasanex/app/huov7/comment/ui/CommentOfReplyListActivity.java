/*
 * Shows one comment's header and a paged list of its replies, and lets a logged-in user post a
 * reply to that comment. initView sets up the list and makes this activity the refresh helper's
 * listener. For page 1, getPageData fetches the header and only then requests replies, so topBean
 * and topicId are set before any reply page is rendered. Rows go into the shared items list
 * through refreshHelper.resultLoadData: the header first, then the replies or a single placeholder
 * row. Replying runs a login check, opens an input popup and posts the reply, after which
 * refreshHelper.refresh() reloads the list.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.ReplyListProvider;
import com.quasanex.app.huov7.comment.adapter.ReplyTopProvider;
import com.quasanex.app.huov7.comment.model.CommitCommentEvent;
import com.quasanex.app.huov7.comment.model.CommitReplyRequestBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.ReplyBean;
import com.quasanex.app.huov7.comment.model.ReplyListResultBean;
import com.quasanex.app.huov7.comment.model.ReplyTopResultBean;
import com.quasanex.app.huov7.comment.ui.view.InputCommentPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;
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
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class CommentOfReplyListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.quasanex.app.huov7.R.id.tv_write_comment)
    TextView tv_write_comment;

    MultiTypeAdapter adapter;
    /**
     * Backing list shared with the adapter; every page result is handed to resultLoadData together
     * with this list.
     */
    Items items = new Items();
    BaseRefreshLayout refreshHelper;
    String commentId;
    String topicId;
    /**
     * Header loaded with page 1; it stays null until that request succeeds, and while it is null
     * the write button does nothing and rendered rows have no header.
     */
    ReplyTopResultBean.ReplyTopBean topBean;
    /**
     * Holds the page-1 reply result; its total count also sets the page total when later pages are
     * appended.
     */
    ReplyListResultBean replyResult;

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.tv_write_comment})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case com.quasanex.app.huov7.R.id.tv_write_comment:
                // Replying needs the header author's nickname and member id, so a click before the
                // header has loaded is ignored.
                if (topBean != null) {
                    checkLogin(view);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comment_of_reply_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        commentId = getIntent().getStringExtra("comment_id");
        // Defaults to 0 when the launcher passed no level; getPageData later copies it onto the
        // header's comment info.
        honorVipLevel = getIntent().getIntExtra("honorVipLevel", 0);

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        //去除闪烁
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        adapter.register(ReplyTopResultBean.ReplyTopBean.class, new ReplyTopProvider(mContext));
        adapter.register(ReplyBean.class, new ReplyListProvider(mActivity, refreshHelper));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the helper, which has this activity registered as its
        // listener.
        refreshHelper.refresh();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    private void loadReplies(int page) {
        HttpParams httpParams = AppApi.createParams("reply/list");
        httpParams.put("comment_id", commentId);
        httpParams.put("topic_type", 1);
        httpParams.put("page", page);
        // The page size of 20 matches the 20.0 divisor used to compute the page totals below.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.of(this);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("reply/list"), new HttpJsonCallBackDialog<ReplyListResultBean>() {
            @Override
            public void onDataSuccess(ReplyListResultBean data) {
                // A zero count is treated like a missing list, even if a list came back.
                if (data != null && data.getData() != null && data.getData().getCount() > 0 && data.getData().getList() != null) {
                    if (page == 1) {
                        replyResult = data;
                        renderList(page);
                    } else {
                        Items addItems = new Items();
                        addItems.addAll(data.getData().getList());
                        // The page total comes from the page-1 count, not from this response; for
                        // example, 45 replies give ceil(45 / 20.0) = 3 pages.
                        int pageTotal = (int) Math.ceil(replyResult.getData().getCount() / 20.0);
                        refreshHelper.resultLoadData(items, addItems, pageTotal);
                    }
                } else {
                    if (page == 1) {
                        renderList(page);
                    } else {
                        // An empty later page is reported with page - 1 as the total; for example,
                        // an empty page 3 reports 2.
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String extraInfo) {
                // On failure of any page, the header (if loaded) plus an error row are handed over
                // together with the requested page.
                Items addItems = new Items();
                if (topBean != null) {
                    addItems.add(topBean);
                }
                addItems.add(new EmptyBean("获取数据失败"));
                refreshHelper.resultLoadData(items, addItems, page);
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String extraInfo) {
                // Data-level errors get the same error row as transport failures.
                onFailure(errorNo, strMsg, extraInfo);
            }
        });
    }

    private void renderList(int page) {
        Items addItems = new Items();
        if (topBean != null) {
            addItems.add(topBean);
        }
        // A non-empty reply list clears items before handing over the header plus the replies. The
        // empty branch hands over the header plus a placeholder row without clearing.
        if (replyResult != null && replyResult.getData() != null && replyResult.getData().getList() != null && replyResult.getData().getList().size() > 0) {
            addItems.addAll(replyResult.getData().getList());
            int pageTotal = (int) Math.ceil(replyResult.getData().getCount() / 20.0);
            items.clear();
            refreshHelper.resultLoadData(items, addItems, pageTotal);
        } else {
            addItems.add(new EmptyBean("暂时没有任何回复"));
            refreshHelper.resultLoadData(items, addItems, page);
        }
    }

    public static void start(Context context, String commentId, ExtentionVipInfo vipInfo) {
        Intent intent = new Intent(context, CommentOfReplyListActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("vipInfo", vipInfo);
        context.startActivity(intent);
    }

    /**
     * Without a level extra, honorVipLevel stays at 0 in initView.
     */
    public static void start(Context context, String commentId) {
        Intent intent = new Intent(context, CommentOfReplyListActivity.class);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    /**
     * Passes the level that initView reads back into honorVipLevel.
     */
    public static void start(Context context, String commentId, int honorVipLevel) {
        Intent intent = new Intent(context, CommentOfReplyListActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("honorVipLevel", honorVipLevel);
        context.startActivity(intent);
    }

    @Override
    public void getPageData(final int page) {
        // Page 1 always reloads the header before the replies; later pages reuse the topBean
        // already loaded.
        if (page == 1) {
            HttpParams httpParams = AppApi.createParams("reply/detailHead");
            httpParams.put("comment_id", commentId);
            NetRequest request = NetRequest.of(this);
            request.setParams(httpParams);
            request.request(AppApi.buildUrl("reply/detailHead"), new HttpJsonCallBackDialog<ReplyTopResultBean>() {
                @Override
                public void onDataSuccess(ReplyTopResultBean data) {
                    if (data != null && data.getData() != null) {
                        topBean = data.getData();
                        // Sets the comment's glory VIP level to the value from the launch intent.
                        topBean.getCommentInfo().setGloryVipLevel(honorVipLevel);
                        // topicId is the game's id as a string and is sent as topic_id when a
                        // reply is posted.
                        topicId = String.valueOf(topBean.getGameInfo().getId());
                        tv_titleName.setText(topBean.getGameInfo().getName());
                        loadReplies(page);
                    } else {
                        // When the header data is missing, no rows are passed and the helper gets
                        // a total of 1.
                        refreshHelper.resultLoadData(items, null, 1);
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String extraInfo) {
                    // A transport failure passes null rows and a null total, whereas the data
                    // failure below passes an empty list.
                    refreshHelper.resultLoadData(items, null, null);
                }

                @Override
                public void onDataFailure(int errorNo, String strMsg, String extraInfo) {
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }
            });
        } else {
            loadReplies(page);
        }
    }

    InputCommentPop inputPop;

    private void showInputPop(View view) {
        inputPop = new InputCommentPop(mContext, view, new InputCommentPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editText) {
                // Focus, hint and keyboard are applied in a runnable posted on the decor view 200
                // ms later, not at once.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            editText.requestFocus();
                            // The hint names the header comment's author, who is the one being
                            // replied to.
                            editText.setHint("回复：" + topBean.getCommentInfo().getNickname());
                            imm.showSoftInput(editText, 0);
                        }
                    }
                }, 200L);
            }

            @Override
            public void onCommit(String content) {
                // The global forbidden-words flag stops the send before any request is built; the
                // popup stays open.
                if (SdkConstant.isForbiddenWords) {
                    T.show(mContext, "您当前已被禁止发言");
                    return;
                }
                commitReply(content);
            }
        });
    }

    private void commitReply(String content) {
        CommitReplyRequestBean bean = new CommitReplyRequestBean();
        bean.setComment_id(commentId);
        bean.setTopic_id(topicId);
        bean.setTopic_type("1");
        bean.setReply_type(1);
        // reply_id is the comment id parsed as a long, so a non-numeric comment_id throws
        // NumberFormatException here.
        bean.setReply_id(Long.valueOf(commentId));
        bean.setContent(content);
        // The reply is addressed to the header comment's author, by member id and nickname.
        bean.setTo_mem_id(topBean.getCommentInfo().getFrom_mem_id());
        bean.setTo_nickname(topBean.getCommentInfo().getNickname());
        // The bean is serialized to JSON to build the request params, and the same builder's auth
        // key is given to the decoder.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> myhttpDecode = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data, String authkey, String ts) {
                // Only status 1 counts as success. It reloads the list, posts CommitCommentEvent
                // on the default EventBus for other subscribers and dismisses the popup.
                if (data.getStatus() == 1) {
                    T.show(mContext, "发布成功");
                    refreshHelper.refresh();
                    EventBus.getDefault().post(new CommitCommentEvent());
                    inputPop.dismiss();
                } else {
                    T.show(mContext, "发布失败");
                }
            }

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onFailure(String errCode, String msg) {
                // A "400" code shows the server's message; any other code shows the generic
                // failure toast.
                if (errCode.equals("400")) {
                    T.show(mContext, msg);
                } else {
                    T.show(mContext, "发布失败");
                }
            }
        };
        myhttpDecode.setShowTs(false);
        // While the reply posts, a loading indicator is shown that the user cannot cancel.
        myhttpDecode.setLoadingCancel(false);
        myhttpDecode.setShowLoading(true);
        // The request is skipped once the activity is finishing.
        if (!isFinishing()) {
            RxVolleyUtil.request(AppApi.buildUrl("reply/add"), httpParamsBuild.getHttpParams(), myhttpDecode);
        }
    }

    /**
     * 检查登陆并显示评论弹窗
     */
    private void checkLogin(final View view) {

        // The login check sends a default CommPageRequstBean serialized to JSON.
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> myhttpDecode = new HttpCallbackDecode<Object>(view.getContext(),
                httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data, String authkey, String ts) {
                super.onDataSuccess(data, authkey, ts);
            }

            @Override
            public void onDataSuccess(Object data) {
                // The input popup opens only from this single-argument success callback.
                showInputPop(view);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Only code "500" shows the server message; other failures are silent and no popup
                // opens.
                if (code.equals("500")) {
                    T.show(mContext, msg);
                }
            }
        };

        myhttpDecode.setShowTs(true);
        myhttpDecode.setLoadingCancel(false);
        myhttpDecode.setShowLoading(false);

        // Posts directly through RxVolley rather than RxVolleyUtil, and with no isFinishing check.
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), myhttpDecode);

    }
    /**
     * Level from the launch intent, 0 when absent, applied to the header in getPageData.
     */
    int honorVipLevel = 0;
}
