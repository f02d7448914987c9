/*
 * Shows the question-and-answer list for one game, whose id comes from the "game_id" intent extra
 * that start puts in. onCreate binds the views, registers with EventBus, then initViews builds a
 * paged RecyclerView whose refresh helper calls back into getPageData, while loadDetailHead fills
 * the header counts and game info. Tapping the consult button checks the forbidden-words flag,
 * then asks the server through checkAllowPost, and only status 1 opens the input popup, whose
 * commit posts through commitQuestion. A ConsultQuestionUpdateEvent reloads both the header and
 * page 1.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.quasanex.app.huov7.comment.adapter.ConsultQuestionListProvider;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.AddQuestionRequestBean;
import com.quasanex.app.huov7.comment.model.ConsultQuestionResultBean;
import com.quasanex.app.huov7.comment.model.ConsultQuestionTopResultBean;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.GameInfo;
import com.quasanex.app.huov7.comment.ui.view.InputQuesAndAnswerPop;
import com.quasanex.app.huov7.comment.ui.view.QuestionAndAnswerTipDialog;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ConsultQuestionUpdateEvent;
import com.quasanex.app.huov7.model.IsAllowConsultResultBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.GlideUtils;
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
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题列表
 */

public class ConsultQuestionListActivity extends ImmerseActivity implements AdvRefreshListener{

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.iv_tip_msg)
    ImageView iv_tip_msg;

    @BindView(R.id.iv_game_img)
    RoundedImageView iv_game_img;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(com.quasanex.app.huov7.R.id.tv_qus_and_answer_count)
    TextView tv_qus_and_answer_count;
    @BindView(R.id.tv_played_count)
    TextView tv_played_count;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews and used by every list load through resultLoadData; the update-event
     * handler checks it for null before loading a page.
     */
    BaseRefreshLayout refreshHelper;
    /**
     * The one list the adapter shows; every load passes it to resultLoadData as the target list.
     */
    Items items = new Items();
    MultiTypeAdapter adapter;
    InputQuesAndAnswerPop inputPop;
    /**
     * Player count text from the last successful header load, handed to the input popup; stays "0"
     * until a header response with data arrives.
     */
    String playerCount = "0";
    /**
     * Read from the intent in initViews and sent as "game_id" with every request on this screen.
     */
    private String gameId;


    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.iv_tip_msg, com.quasanex.app.huov7.R.id.tv_consult})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft: //返回
                finish();
                break;
            case com.quasanex.app.huov7.R.id.iv_tip_msg:
                showTipDialog();
                break;
            case com.quasanex.app.huov7.R.id.tv_consult:
                // The forbidden-words flag is checked here before any network call, and again in
                // onCommit in case it changed while the popup was open.
                if (SdkConstant.isForbiddenWords) {
                    T.show(context, "您当前已被禁止发言");
                    return;
                }
                checkAllowPost(view);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the views touched by loadDetailHead and the list load are
     * safe to update; reloads the header and restarts the list at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultQuestionUpdateEvent(ConsultQuestionUpdateEvent event) {
        loadDetailHead();
        if (refreshHelper != null) {
            getPageData(1);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_consult_question_list);
        // Binding must come before initViews, which reads swrefresh, recyclerView and the title
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from being called on an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void loadDetailHead() {
        HttpParams params = AppApi.createParams("consult/question/detailHead");
        params.put("game_id",gameId);

        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrl("consult/question/detailHead"), new HttpJsonCallBackDialog<ConsultQuestionTopResultBean>() {

            @Override
            public void onDataSuccess(ConsultQuestionTopResultBean data) {
                if (data != null && data.getData() != null) {
                    playerCount = String.valueOf(data.getData().getPlayerCount());
                    // The format template is the view's current text, so that text must hold a
                    // placeholder for the player count.
                    String playedCount = String.format(tv_played_count.getText().toString().trim(), playerCount);
                    SpannableStringBuilder playedCountSsb = new SpannableStringBuilder(playedCount);
                    // Colors the characters from index 1 up to 1 plus the count's length, assuming
                    // the number follows one leading character; for a count of 42 that is indices
                    // 1 to 3.
                    playedCountSsb.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)), 1, playerCount.length() +1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_played_count.setLongClickable(false);
                    tv_played_count.setText(playedCountSsb);

                    String questionCount = String.valueOf(data.getData().getQuestionCount());
                    String answerCount = String.valueOf(data.getData().getAnswerCount());
                    String questionAndAnswer = String.format(tv_qus_and_answer_count.getText().toString().trim(), questionCount, answerCount);
                    // The answer count is taken to start right after the character "到", so its
                    // colored span runs from the next index for as many characters as the answer
                    // count has.
                    int startIndex = questionAndAnswer.indexOf("到");
                    int endIndex = startIndex + 1 + answerCount.length();
                    SpannableStringBuilder questionAnswerSsb = new SpannableStringBuilder(questionAndAnswer);
                    // The question count is colored the same way as the player count, starting at
                    // index 1.
                    questionAnswerSsb.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)), 1,questionCount.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    questionAnswerSsb.setSpan(new ForegroundColorSpan(getResources().getColor(com.quasanex.app.huov7.R.color.red_f6c)), startIndex + 1,endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_qus_and_answer_count.setLongClickable(false);
                    tv_qus_and_answer_count.setText(questionAnswerSsb);

                    GameInfo gameInfo = data.getData().getGameInfo();
                    GlideUtils.loadImage(iv_game_img, gameInfo.getIcon(), com.quasanex.app.huov7.R.mipmap.default_icon_2);
                    tv_game_name.setText(gameInfo.getGamename());
                }else {
                    // Without data the counts are written as 0 in plain text with no colored
                    // spans, and the game name is cleared.
                    String playedCount = String.format(tv_played_count.getText().toString().trim(), 0);
                    tv_played_count.setText(playedCount);

                    String questionAndAnswer = String.format(tv_qus_and_answer_count.getText().toString().trim(), 0, 0);
                    tv_qus_and_answer_count.setText(questionAndAnswer);

                    tv_game_name.setText("");
                }

            }

            @Override
            public void onFailure(int errorNo, String strMsg, String exp) {
                String playedCount = String.format(tv_played_count.getText().toString().trim(), 0);
                tv_played_count.setText(playedCount);

                String questionAndAnswer = String.format(tv_qus_and_answer_count.getText().toString().trim(), 0, 0);
                tv_qus_and_answer_count.setText(questionAndAnswer);

                tv_game_name.setText("");
            }

            // A data-level failure leaves the header text unchanged.
            @Override
            public void onDataFailure(int code, String strMsg, String exp) {

            }
        });
    }

    private void initViews() {
        gameId = getIntent().getStringExtra("game_id");

        // The helper must exist before EmptyProvider is registered, because that provider is given
        // the helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        ConsultQuestionListProvider provider = new ConsultQuestionListProvider(context);
        // Question rows and the EmptyBean placeholder are the two item types the adapter can show.
        adapter.register(ConsultQuestionResultBean.DataBean.Question.class, provider);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));

        refreshHelper.setAdapter(adapter);
        // The listener is set before refresh is called, so the helper's loads go to getPageData.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

        tv_titleName.setText("游戏问答");
        iv_tip_msg.setVisibility(View.VISIBLE);

        loadDetailHead();
    }

    private void showTipDialog() {
        QuestionAndAnswerTipDialog dialog = new QuestionAndAnswerTipDialog(context, com.quasanex.app.huov7.R.style.dialog_bg_style);
        dialog.show();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    private void showEmptyTip(String tip) {
        // This local list shadows the field; it holds only the placeholder, while the field stays
        // the target list.
        Items items = new Items();
        items.add(new EmptyBean(tip));
        // Passing 1 as the page count makes the placeholder a single complete page.
        refreshHelper.resultLoadData(this.items, items, 1);
    }

    public static void start(Context context, String gameId){
        Intent intent = new Intent(context, ConsultQuestionListActivity.class);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);
    }
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("consult/question/list");
        params.put("game_id",gameId);
        params.put("page",page);
        // The offset of 20 is the page size; the page count below divides by the same 20.
        params.put("offset",20);

        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrl("consult/question/list"), new HttpJsonCallBackDialog<ConsultQuestionResultBean>() {

            @Override
            public void onDataSuccess(ConsultQuestionResultBean data) {
                if (data != null && data.getData() != null && data.getData().getQuestionList() != null && data.getData().getQuestionList().size() > 0) {
                    // Total pages come from the server's total count, for example 45 questions
                    // gives ceil(45 / 20.0) = 3 pages.
                    int pages = (int) Math.ceil(data.getData().getCount()/20.0);
                    refreshHelper.resultLoadData(items, data.getData().getQuestionList(), pages);
                }else {
                    if (page == 1) {
                        showEmptyTip("暂无人请求帮助哦");
                    }else {
                        // An empty later page reports page - 1 as the total, so the list stops at
                        // the last page that had rows.
                        refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String exp) {
                if (page == 1) {
                    showEmptyTip("加载数据失败，请点击重试！");
                }else {
                    refreshHelper.resultLoadData(items, new ArrayList<>(), page - 1);
                }
            }

            @Override
            public void onDataFailure(int code, String strMsg, String exp) {
                // A data-level failure adds no rows and passes null as the page count.
                refreshHelper.resultLoadData(items, new ArrayList<>(), null);
            }
        });
    }

    private void showInputPop(final View view, String playerCount) {
        inputPop = new InputQuesAndAnswerPop(context, view, playerCount, 1, new InputQuesAndAnswerPop.ShowAndCommitListener() {
            @Override
            public void onEditorReady(final EditText editText) {
                // The focus and keyboard request run 200 ms later on the decor view's queue rather
                // than at once.
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodMgr != null) {
                            editText.requestFocus();
                            inputMethodMgr.showSoftInput(editText, 0);
                        }
                    }
                }, 200);
            }

            @Override
            public void onCommit(String content) {
                if (SdkConstant.isForbiddenWords) {
                    T.show(context, "您当前已被禁止发言");
                    return;
                }
                commitQuestion(content);
            }
        });

    }

    private void commitQuestion(String content) {
        AddQuestionRequestBean addQuestionRequestBean = new AddQuestionRequestBean();
        addQuestionRequestBean.setGame_id(gameId);
        addQuestionRequestBean.setContent(content);

        // The request body is the JSON of the bean holding the game id and content, and the
        // callback is given the same builder's auth key.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(addQuestionRequestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context,httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onDataSuccess(OptStatusBean data, String desc, String ret) {
                super.onDataSuccess(data, desc, ret);
                if (data != null) {
                    int status = data.getStatus();
                    // Status 1 refreshes the list and closes the popup; status 3 shows the
                    // server's ret text; any other status shows a generic failure toast.
                    if (status == 1) {
                        T.show(context, "提问成功");
                        refreshHelper.refresh();
                        inputPop.dismiss();
                    }else if (status == 3) {
                        T.show(context, ret);
                    }else {
                        T.show(context, "提问失败，请检查网络设置");
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The code is compared as a string: "400" shows the server message, anything else
                // a generic failure toast.
                if (code.equals("400")) {
                    T.show(context, msg);
                } else {
                    T.show(context, "提问失败，请检查网络设置");
                }
            }
        };
        // The loading indicator is turned off for this request.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolleyUtil.request(AppApi.buildUrl("consult/question/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 检测今日是否还可以提交
     */
    private void checkAllowPost(final View view) {
        HttpParams params = AppApi.createParams("consult/question/isAllowPost");
        params.put("game_id",gameId);

        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrl("consult/question/isAllowPost"), new HttpJsonCallBackDialog<IsAllowConsultResultBean>() {
            @Override
            public void onDataSuccess(IsAllowConsultResultBean data) {
                if (data != null && data.getData() != null) {
                    int status = data.getData().getStatus();
                    // Status 1 opens the input popup, 3 means today's question limit is reached, 4
                    // starts login; any other status does nothing.
                    if (status == 1) {
                        showInputPop(view, playerCount);
                    }else if(status == 3){
                        T.show(context, "今天的问题已经够多了，请明日再来");
                    }else if(status == 4){
                        AuthLoginUtil.getInstance().login(mActivity, false);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String exp) {
            }

            @Override
            public void onDataFailure(int code, String strMsg, String exp) {
                // Only code 400 shows a toast; a transport failure above shows nothing.
                if (code == 400) {
                    T.show(context, "请教失败");
                }
            }
        });
    }

}
