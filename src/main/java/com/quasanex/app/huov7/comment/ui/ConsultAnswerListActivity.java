/*
 * Shows a single consult question with its game header, the asker's post and a paged list of
 * answers, and lets the user post an answer. The refresh helper calls getPageData: page 1 first
 * fetches the header into topData and then loads answers, while later pages load answers only.
 * renderData merges both results into the shared items list that the adapter displays. The
 * header's allow_answer value sets up the bottom reply bar. A successful submit refreshes from
 * page 1 and posts a ConsultQuestionUpdateEvent.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.AnswerCountProvider;
import com.quasanex.app.huov7.comment.adapter.AnswerMiddleUserProvider;
import com.quasanex.app.huov7.comment.adapter.AnswerTopGameProvider;
import com.quasanex.app.huov7.comment.adapter.ConsultAnswerListProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.AddAnswerRequestBean;
import com.quasanex.app.huov7.comment.model.AnswerBean;
import com.quasanex.app.huov7.comment.model.AnswerCountBean;
import com.quasanex.app.huov7.comment.model.AnswerMiddleUserBean;
import com.quasanex.app.huov7.comment.model.AnswerTopGameBean;
import com.quasanex.app.huov7.comment.model.ConsultAnswerListResultBean;
import com.quasanex.app.huov7.comment.model.ConsultAnswerTopResultBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.GameInfo;
import com.quasanex.app.huov7.comment.ui.view.InputQuesAndAnswerPop;
import com.quasanex.app.huov7.comment.ui.view.QuestionAndAnswerTipDialog;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ConsultQuestionUpdateEvent;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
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
import com.kymjs.rxvolley.client.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AdvRefreshListener so the refresh helper can ask it for page data through
 * getPageData.
 */
public class ConsultAnswerListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_tip_msg)
    ImageView iv_tip_msg;
    @BindView(R.id.bottom_container)
    View bottom_container;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(com.jisheng.yxq.R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Wraps swrefresh. It receives the adapter and the items list on every resultLoadData call, so
     * adapter, helper and renderData all share the same items instance.
     */
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    Items items = new Items();
    /**
     * Comes from the "question_id" extra and is sent with every request, so the activity should be
     * started through launch.
     */
    private String questionId;
    /**
     * Empty until renderData has handled header data, and submitAnswer sends it as the game id.
     */
    private String gameId;

    /**
     * Receives taps from the three bound views. The ids mix two R classes and must match those
     * used in the binding class.
     */
    @OnClick({R.id.iv_tip_msg, com.jisheng.yxq.R.id.iv_titleLeft, R.id.tv_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tip_msg:
                showTipDialog();
                break;
            case com.jisheng.yxq.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_reply:
                // Checked here before the popup opens and again in onCommit, so a flag that
                // changes while the popup is open still blocks the submit.
                if (SdkConstant.isForbiddenWords) {
                    T.show(context,"您当前已被禁止发言");
                    return;
                }
                showInputPop(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_answer_list);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * 初始化控件
     */
    private void setupViews() {
        // The tip icon is shown only on this screen's title bar.
        iv_tip_msg.setVisibility(View.VISIBLE);
        questionId = getIntent().getStringExtra("question_id");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(AnswerTopGameBean.class, new AnswerTopGameProvider(context));
        adapter.register(AnswerMiddleUserBean.class, new AnswerMiddleUserProvider(context));
        adapter.register(AnswerCountBean.class, new AnswerCountProvider(context));
        adapter.register(AnswerBean.class, new ConsultAnswerListProvider(context));
        // The empty-state provider is given the refresh helper itself rather than a context.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Runs after the adapter and listener are attached to the helper, so the first load has
        // somewhere to deliver its data.
        refreshHelper.refresh();
        tv_titleName.setText("问答详情");
    }

    /**
     * 显示提示弹窗
     */
    private void showTipDialog() {
        QuestionAndAnswerTipDialog dialog = new QuestionAndAnswerTipDialog(context, R.style.dialog_bg_style);
        dialog.show();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Requests one answer page of 20. Page 1 stores the whole result and rebuilds the screen
     * through renderData, while later pages only pass their answer list to the helper.
     */
    private void loadAnswers(final int page) {
        HttpParams params = AppApi.createParams("consult/answer/list");
        params.put("question_id", questionId);
        params.put("page", page);
        // Page size 20 must stay in step with the 20.0 divisor used for the total page count.
        params.put("offset", 20);
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.doRequest(AppApi.buildUrl("consult/answer/list"),new HttpJsonCallBackDialog<ConsultAnswerListResultBean>(){
            @Override
            public void onDataSuccess(ConsultAnswerListResultBean data) {
                // Any of these cases counts as an empty page: a null body, null data, count zero
                // or below, or a null answer list.
                if (null == data || null == data.getData() || data.getData().getCount() <= 0 || data.getData().getAnswerList() == null) {
                    if (page == 1) {
                        // answerListResult is not replaced here, so renderData builds from its
                        // current value; on a first load that is null and the empty view is shown.
                        renderData(page);
                    } else {
                        // An empty later page passes page - 1 where the page total normally goes,
                        // which makes the last full page the final one.
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                    return;
                }

                if (page == 1) {
                    answerListResult = data;
                    renderData(page);
                } else {
                    // Uses the count stored from page 1, not this page's count. For example, 45
                    // answers gives ceil(2.25) = 3 pages.
                    int totalPage = (int) (Math.ceil(answerListResult.getData().getCount() / 20.0));
                    L.log("dev","1");
                    refreshHelper.resultLoadData(items, data.getData().getAnswerList(), totalPage);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                // A network failure passes null data and a null page total.
                refreshHelper.resultLoadData(items, null, null);
            }
        });

    }

    /**
     * Entry point that puts the id under the same "question_id" key that setupViews reads.
     */
    public static void launch(Context context, String question_id) {
        Intent intent = new Intent(context, ConsultAnswerListActivity.class);
        intent.putExtra("question_id", question_id);
        context.startActivity(intent);
    }

    /**
     * Sets the reply bar from the header's allow_answer value. Only 3 enables the bar with the
     * edit icon. Values 1, 2 and 4 show a disabled notice with the exclamation icon, 0 and 5 hide
     * the bar, and any other value leaves it unchanged.
     */
    private void updateReplyState(int state) {
        switch (state) {
            case 1:
                bottom_container.setVisibility(View.VISIBLE);
                tv_reply.setClickable(false);
                tv_reply.setEnabled(false);
                tv_reply.setGravity(Gravity.CENTER_VERTICAL);
                tv_reply.setText("近期玩过该游戏的玩家才可回复哦～");
                tv_reply.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.exclamation_mark_icon), null, null, null);
                tv_reply.setBackgroundResource(R.drawable.input_comment_bg);
                break;
            case 2:
                bottom_container.setVisibility(View.VISIBLE);
                tv_reply.setClickable(false);
                tv_reply.setEnabled(false);
                tv_reply.setGravity(Gravity.CENTER_VERTICAL);
                tv_reply.setText("你已经回答过了，再去帮帮其他人吧！");
                tv_reply.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.exclamation_mark_icon), null, null, null);
                tv_reply.setBackgroundResource(R.drawable.input_comment_bg);
                break;
            case 3:
                bottom_container.setVisibility(View.VISIBLE);
                tv_reply.setClickable(true);
                tv_reply.setEnabled(true);
                tv_reply.setGravity(Gravity.CENTER_VERTICAL);
                tv_reply.setText("这游戏我玩过，我来说说");
                tv_reply.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.edit_icon), null, null, null);
                tv_reply.setBackgroundResource(R.drawable.input_comment_bg);
                break;
            case 4:
                bottom_container.setVisibility(View.VISIBLE);
                tv_reply.setClickable(false);
                tv_reply.setEnabled(false);
                tv_reply.setGravity(Gravity.CENTER_VERTICAL);
                tv_reply.setText("该问题已经得到解决，请去帮帮其他人吧！");
                tv_reply.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.exclamation_mark_icon), null, null, null);
                tv_reply.setBackgroundResource(R.drawable.input_comment_bg);
                break;
            case 0:
            case 5:
                bottom_container.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getPageData(final int page) {
        if (1 == page) {
            HttpParams params = AppApi.createParams("consult/answer/detailHead");
            params.put("question_id", questionId);
            NetRequest netRequest = NetRequest.of(this);
            netRequest.setParams(params);
            netRequest.doRequest(AppApi.buildUrl("consult/answer/detailHead"),new HttpJsonCallBackDialog<ConsultAnswerTopResultBean>() {
                @Override
                public void onDataSuccess(ConsultAnswerTopResultBean  bean) {
                    // Without header data, answers are not requested at all and the helper gets
                    // null data with page 1.
                    if (null == bean || null == bean.getData()) {
                        refreshHelper.resultLoadData(items, null, 1);
                        return;
                    } else {
                        // Must be set before loadAnswers, because renderData reads topData once
                        // the answers arrive.
                        topData = bean.getData();
                        loadAnswers(page);
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String t) {
                    refreshHelper.resultLoadData(items, null, null);
                }

                // A server-side data error gives an empty list, whereas a transport failure gives
                // null.
                @Override
                public void onDataFailure(int errorNo, String strMsg, String t) {
                    refreshHelper.resultLoadData(items, new ArrayList(), null);
                }

            });
        } else {
            loadAnswers(page);
        }
    }

    /**
     * 显示回复问题的弹窗
     */
    InputQuesAndAnswerPop inputPop;
    private void showInputPop(View parentView) {
        inputPop = new InputQuesAndAnswerPop(context, parentView, "0", 2, new InputQuesAndAnswerPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editText) {
                // 显示键盘
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm == null) {
                            return;
                        }
                        editText.requestFocus();
                        imm.showSoftInput(editText, 0);
                    }
                }, 200);
            }

            @Override
            public void onCommit(String content) {
                if (SdkConstant.isForbiddenWords) {
                    T.show(context,"您当前已被禁止发言");
                    return;
                }
                submitAnswer(content);
            }
        });

    }

    /**
     * 提交回复
     */
    private void submitAnswer(String content) {
        AddAnswerRequestBean requestBean = new AddAnswerRequestBean();
        requestBean.setGame_id(gameId);
        requestBean.setQuestion_id(questionId);
        requestBean.setContent(content);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> decode =
                new HttpCallbackDecode<OptStatusBean>(context, paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(OptStatusBean optStatusBean, String ret, String msg) {
                        if (null != optStatusBean) {
                            // Only status 1 counts as success. Any other status shows the server
                            // message, and a null body does nothing.
                            if (optStatusBean.getStatus() == 1) {
                                T.show(context, "回答成功");
                                // 刷新列表
                                refreshHelper.refresh();
                                EventBus.getDefault().post(new ConsultQuestionUpdateEvent());
                                inputPop.dismiss();
                            } else {
                                T.show(context, msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        L.log(tag, errorNo + " " + strMsg);
                        // For error "400" the server's message is shown; every other code gets the
                        // network-settings message.
                        if (errorNo.equals("400")) {
                            T.show(context, strMsg);
                        } else {
                            T.show(context, "回答失败，请检查网络设置");
                        }
                    }

                    // Required by the callback type. The three-argument overload above handles
                    // success.
                    @Override
                    public void onDataSuccess(OptStatusBean data) {

                    }
                };
        // Toasts are enabled and no loading indicator is shown, so the cancel flag has no visible
        // effect here.
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolleyUtil.request(AppApi.buildUrl("consult/answer/add"),paramsBuild.getHttpParams(),decode);
    }

    /**
     * Written by the request callbacks and read by renderData; they persist across refreshes.
     */
    ConsultAnswerTopResultBean.DataBean topData;
    ConsultAnswerListResultBean answerListResult;

    /**
     * Rebuilds the full list as header game, asker post, answer count and then answers or the
     * empty view. Its third argument is the total page count when answers exist, and the current
     * page otherwise.
     */
    private void renderData(int page) {
        ArrayList<Object> allList = new Items();
        // 游戏信息
        if (topData != null) {
            int count = topData.getQuestionCount();
            GameInfo gameInfo = topData.getGameInfo();
            // Header data is where gameId is set, so submitAnswer can use it.
            gameId = String.valueOf(gameInfo.getGame_id());
            AnswerTopGameBean gameBean = new AnswerTopGameBean(gameId
                    , gameInfo.getIcon(), gameInfo.getGamename(),count,gameInfo.isOnline());
            allList.add(gameBean);
            ConsultAnswerTopResultBean.DataBean.QuestionInfo questionInfo = topData.getQuestionInfo();
            // create_time is in seconds; multiplying by 1000L turns it into milliseconds as a long
            // and avoids int overflow.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(questionInfo.getCreate_time() * 1000L));
            AnswerMiddleUserBean userBean = new AnswerMiddleUserBean(questionInfo.getAvatar()
                    , questionInfo.getNickname(), questionInfo.getContent(), dateStr, topData.getVipInfo());
            allList.add(userBean);
            int allow_answer = questionInfo.getAllow_answer();
            // Each header render re-evaluates the reply bar.
            updateReplyState(allow_answer);
        }
        // 回答列表
        if (answerListResult != null && answerListResult.getData() != null) {
            AnswerCountBean countBean = new AnswerCountBean(String.valueOf(answerListResult.getData().getCount()));
            allList.add(countBean);
            // A result with a count but no answers still ends with a zero-count row and the empty
            // view, and returns before items is cleared.
            if (null == answerListResult.getData().getAnswerList() || answerListResult.getData().getAnswerList().size() <= 0) {
                AnswerCountBean countBean2 = new AnswerCountBean("0");
                allList.add(countBean2);
                // 空视图
                allList.add(new EmptyBean("暂时无人回答哦"));
                refreshHelper.resultLoadData(items, allList, page);
                return;
            }
            allList.addAll(answerListResult.getData().getAnswerList());
            // For example, 20 answers gives 1 page and 21 gives 2.
            int totalPage = (int) (Math.ceil(answerListResult.getData().getCount() / 20.0));
            // Cleared so the helper receives a fresh list, which keeps rows from a previous
            // refresh from piling up.
            items.clear();
            refreshHelper.resultLoadData(items, allList, totalPage);
        } else {
            items.clear();
            AnswerCountBean countBean = new AnswerCountBean("0");
            allList.add(countBean);
            // 空视图
            allList.add(new EmptyBean("暂时无人回答哦"));
            refreshHelper.resultLoadData(items, allList, page);
        }
    }


}
