/*
 * Runs the points shop screen: a paged grid of goods bought with points, a label with the user's
 * remaining points, and dialogs that explain how to earn points and confirm a purchase.
 * refreshHelper has this activity as its listener and asks for pages through getPageData, and
 * goods rows report taps back through the provider's exchange listener. A purchase is a chain of
 * posts: identity check, then the confirm dialog, then a phone-binding check, then the buy
 * request. A successful buy reloads the points and posts update events. remainScore, filled by
 * loadMyScore, decides whether the confirm dialog lets the user buy.
 */
package com.quasanex.app.huov7.task.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.ScoreExchangeEvent;
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.quasanex.app.huov7.task.model.ScoreGoodsBean;
import com.quasanex.app.huov7.task.model.ScoreGoodsResultBean;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.provider.ScoreGoodsBeanProvider;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreMallActivity extends ImmerseActivity implements AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(R.id.tv_my_score)
    TextView tv_my_score;

    @BindView(R.id.tv_score_detail)
    TextView tv_score_detail;

    @BindView(R.id.tv_get_score_tip)
    TextView tv_get_score_tip;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One list is shared by the adapter and by every resultLoadData call, so the helper's changes
     * show up directly in the RecyclerView.
     */
    MultiTypeAdapter adapter;
    Items items = new Items();
    BaseRefreshLayout refreshHelper;
    /**
     * True only from a refresh-button tap until the next loadMyScore reply or failure; loadMyScore
     * reads it to decide whether to show a loading indicator.
     */
    private boolean refreshing;
    /**
     * Starts at 0 and changes only on a successful score reply, so until then any good with a
     * positive price shows as unaffordable.
     */
    private int remainScore;
    /**
     * Both dialogs are kept in fields so click listeners and exchangeGoods can dismiss them; each
     * show call replaces the previous reference.
     */
    private Dialog howToGetScoreDialog;
    private Dialog exchangeDialog;

    /**
     * EventBus delivers plain String events here on the main thread; only the login-success
     * message matters, and it reloads the points after a login while this screen is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String msg){
        if(LoginActivityV1.LOGIN_SUCCESS.equals(msg)){
            loadMyScore();
        }
    }

    @OnClick({R.id.iv_refresh, R.id.iv_titleLeft, R.id.tv_score_detail, R.id.tv_get_score_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_refresh:
                // isFastClick filters rapid repeat taps, so a burst of taps sends one score
                // request, and only that request turns the loading indicator on.
                if (!CommonUtil.isFastClick()) {
                    refreshing = true;
                    loadMyScore();
                }

                break;
            case R.id.tv_get_score_tip:
                showHowToGetScoreDialog();

                break;
            case R.id.tv_score_detail:
                openScoreDetail(view);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_mall);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so login events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ScoreMallActivity.this);
    }

    private void initViews() {
        tv_titleName.setText("积分商城");

        // The helper drives the swipe layout and the paging; the adapter and listener are set
        // before refresh() so the first page has somewhere to go.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        ScoreGoodsBeanProvider scoreGoodsBeanProvider = new ScoreGoodsBeanProvider();
        // Two row types: EmptyBean for the placeholder shown when page 1 has nothing, and
        // ScoreGoodsBean for real goods.
        adapter.register(EmptyBean.class, new EmptyProvider(null));
        adapter.register(ScoreGoodsBean.class, scoreGoodsBeanProvider);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        // A tap on a good's exchange button starts the purchase chain with the identity check, not
        // the dialog.
        scoreGoodsBeanProvider.setOnExchangeListener(new ScoreGoodsBeanProvider.OnExchangeListener() {
            @Override
            public void onExchange(ScoreGoodsBean scoreGoodsBean) {
                checkIdentify(scoreGoodsBean);
            }
        });

        // Called with refreshing still false, so the first load shows no loading indicator.
        loadMyScore();
    }

    private void showHowToGetScoreDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.how_to_get_score, null);
        howToGetScoreDialog = new Dialog(context, R.style.dialog_bg_style);
        View view1 = view.findViewById(R.id.tv_i_know);
        howToGetScoreDialog.setContentView(view);
        Window dialogWindow = howToGetScoreDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dialog width is the screen width less 60dp; if 60dp comes to 180px, a 1080px-wide screen
        // gives a 900px dialog.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        howToGetScoreDialog.setCanceledOnTouchOutside(true);
        howToGetScoreDialog.setCancelable(true);
        howToGetScoreDialog.show();

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                howToGetScoreDialog.dismiss();
            }
        });
    }

    /**
     * 判断是否实名，状态为1时弹出兑换框，状态为2时提示实名
     */
    private void checkIdentify(final ScoreGoodsBean scoreGoodsBean) {
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));

        // Status 1 means the identity check passed and the confirm dialog opens; status 2 shows
        // the verification tip; any other status or null data does nothing.
        HttpCallbackDecode<OptStatusBean> callback =
                new HttpCallbackDecode<OptStatusBean>(ScoreMallActivity.this, paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(OptStatusBean data) {
                        if (data != null) {
                            int status = data.getStatus();
                            if (status == 1) {
                                showExchangeDialog(scoreGoodsBean);
                            } else if (status == 2) {
                                // 未实名
                                new VerifyTipDialogUtil().show(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.error("", errCode + " " + msg);
                    }
                };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/identity/isIdentify"),
                paramsBuild.getHttpParams(), callback);
    }

    private void exchangeGoods(final ScoreGoodsBean scoreGoodsBean) {
        // Only the good's id is sent; price and balance are settled by the server.
        ScoreExchangeRequestBean requestBean = new ScoreExchangeRequestBean();
        requestBean.setId(scoreGoodsBean.getId());
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> httpCallbackDecode = new HttpCallbackDecode<OptStatusBean>(context, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                if (data != null) {
                    int status = data.getStatus();
                    if (status == 1) {
                        // On success the points are reloaded and the confirm dialog closed;
                        // exchangeDialog is always set by this point because only its confirm
                        // button leads here.
                        T.show(context, "兑换成功");
                        loadMyScore();
                        exchangeDialog.dismiss();
                        // 刷新积分
                        EventBus.getDefault().post(new ScoreExchangeEvent());
                        // 刷新任务大厅
                        EventBus.getDefault().post(new TaskHallUpdateEvent());
                        // 刷新个人中心
                        EventBus.getDefault().post(new PersonalCenterUpdateEvent());
                        // Four events are posted so other screens can refresh their own points and
                        // task data.
                        EventBus.getDefault().post(new NewTaskEvent());
                    } else if (status == 2) {
                        // Statuses other than 1 and 2 show no message.
                        T.show(context, "兑换失败");
                    }
                } else {
                    T.show(context, "兑换失败");
                }
            }

            @Override
            public void onFailure(String errCode, String msg) {
                L.error(tag, errCode + " " + msg);
                T.show(context, "兑换失败");
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("score/buy"),
                paramsBuild.getHttpParams(), httpCallbackDecode);

    }

    /**
     * Reads the user's points; success stores score_remain in remainScore and shows it, and null
     * data or failure shows 0 but leaves remainScore unchanged.
     */
    private void loadMyScore() {
        BaseRequestBean requstBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));

        HttpCallbackDecode<MyScoreBean> callback =
                new HttpCallbackDecode<MyScoreBean>(context, paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(MyScoreBean data) {
                        refreshing = false;
                        if (data != null) {
                            remainScore = data.getScore_remain();
                            tv_my_score.setText("我的积分：" + data.getScore_remain());
                        } else {
                            tv_my_score.setText("我的积分：0");
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.error(tag, errCode + " " + msg);
                        refreshing = false;
                        tv_my_score.setText("我的积分：0");
                    }
                };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // The loading indicator follows the refreshing flag, so only refresh-button reloads show
        // it.
        callback.setShowLoading(refreshing);
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"),
                paramsBuild.getHttpParams(), callback);
    }

    @Override
    public void getPageData(final int page) {
        HttpParams httpParams = AppApi.createParams("score/goodsList");
        httpParams.put("page", page);
        // 20 is the page size; the page count below divides by the same 20, so the two must stay
        // equal.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.of(ScoreMallActivity.this);
        request.setParams(httpParams);

        request.doRequest(AppApi.buildUrl("score/goodsList"), new HttpJsonCallBackDialog<ScoreGoodsResultBean>() {
            @Override
            public void onDataSuccess(ScoreGoodsResultBean data) {
                if (data != null && data.getData() != null
                        && data.getData().getList() != null
                        && data.getData().getList().size() > 0) {
                    // The layout manager is set only once, by the first reply: a 2-column grid
                    // with spacing if goods came back, a single column if page 1 was empty. It is
                    // not switched later.
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 2));
                        recyclerView.addItemDecoration(new MyItemDecoration());
                    }
                    // Rounds up, for example a count of 45 gives ceil(2.25) = 3 pages, and a count
                    // of 40 gives exactly 2.
                    int pageCount = (int) Math.ceil(data.getData().getCount() * 1.0 / 20);
                    refreshHelper.resultLoadData(items, data.getData().getList(), pageCount);
                } else {
                    if (page == 1) {
                        if (recyclerView.getLayoutManager() == null) {
                            recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
                        }
                        // This local list shadows the field; the placeholder list goes in as new
                        // data and the field, named explicitly, is the target.
                        Items items = new Items();
                        items.add(new EmptyBean(""));
                        refreshHelper.resultLoadData(ScoreMallActivity.this.items, items, 1);
                    } else {
                        // An empty later page reports page - 1 as the page count, for example an
                        // empty page 4 gives 3, so the total ends at the last page that had data.
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String response) {
                if (page == 1) {
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
                    }
                    Items items = new Items();
                    items.add(new EmptyBean(""));
                    refreshHelper.resultLoadData(ScoreMallActivity.this.items, items, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }

            }

            @Override
            public void onFailure(int code, String msg, String response) {
                if (page == 1) {
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
                    }
                    Items items = new Items();
                    items.add(new EmptyBean(""));
                    refreshHelper.resultLoadData(ScoreMallActivity.this.items, items, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }
        });
    }


    /**
     * Spacing for the 2-column grid: 6dp on the left and 10dp below every cell.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int left = BaseAppUtil.dpToPx(context, 6.0F);
            int bottom = BaseAppUtil.dpToPx(context, 10.0F);
            outRect.left = left;
            outRect.bottom = bottom;
            int childLayoutPosition = parent.getChildLayoutPosition(view);//这个是代表recycleView中的子view的位置
            //左列的子view不留左边距
            if (childLayoutPosition % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Opens the points detail screen only after a login-check post succeeds; a failure only logs.
     */
    private void openScoreDetail(final View view) {
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));

        HttpCallbackDecode<Object> callback =
                new HttpCallbackDecode<Object>(view.getContext(), paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(Object data) {
                        // The argument 1 is passed as given to the detail screen's launch method.
                        IncomeAndSpendDetailActivity.launch(context, 1);
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.error("", errCode + " " + msg);
                    }
                };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"),
                paramsBuild.getHttpParams(), callback);
    }

    private void showExchangeDialog(final ScoreGoodsBean scoreGoodsBean) {

        View view = LayoutInflater.from(context).inflate(R.layout.score_exchange_dialog, null);
        TextView tv_exchange_count = view.findViewById(R.id.tv_exchange_count);
        TextView tv_consume = view.findViewById(R.id.tv_consume);
        View ll_tip_container = view.findViewById(R.id.ll_tip_container);
        TextView tv_cancel_exchange = view.findViewById(R.id.tv_cancel_exchange);
        TextView tv_confirm_exchange = view.findViewById(R.id.tv_confirm_exchange);
        tv_exchange_count.setText("兑换" + scoreGoodsBean.getPtbPrice() + "个平台币");
        tv_consume.setText("您将消耗" + scoreGoodsBean.getPrice() + "积分");

        // Buying is allowed when the price is at most the balance; with 100 points, a 100-point
        // good can be bought, while a 120-point good shows the tip and disables confirm.
        if (scoreGoodsBean.getPrice() <= remainScore) {
            ll_tip_container.setVisibility(View.GONE);
            tv_confirm_exchange.setEnabled(true);
            tv_confirm_exchange.setClickable(true);
            tv_cancel_exchange.setTextColor(getResources().getColor(R.color.text_main_black));
            tv_confirm_exchange.setBackground(getResources().getDrawable(R.drawable.exchange_dialog_right_bt_bg));

        } else {
            ll_tip_container.setVisibility(View.VISIBLE);
            tv_confirm_exchange.setEnabled(false);
            tv_confirm_exchange.setClickable(false);
            tv_cancel_exchange.setTextColor(getResources().getColor(R.color.white));
            tv_confirm_exchange.setBackground(getResources().getDrawable(R.drawable.exchange_dialog_left_bt_bg));
        }

        exchangeDialog = new Dialog(context, R.style.dialog_bg_style);
        exchangeDialog.setContentView(view);
        Window dialogWindow = exchangeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        exchangeDialog.setCanceledOnTouchOutside(true);
        exchangeDialog.setCancelable(true);
        exchangeDialog.show();

        tv_cancel_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeDialog.dismiss();
            }
        });

        tv_confirm_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled on the first tap so repeat taps send no more requests; nothing in this
                // class enables it again, so another try needs a new dialog.
                view.setEnabled(false);
                checkPhoneBound(scoreGoodsBean);
            }
        });
    }

    /**
     * 检测手机是否绑定，如果已经绑定，则兑换；如果未绑定，则提示绑定
     */
    private void checkPhoneBound(final ScoreGoodsBean scoreGoodsBean) {
        // Sends an empty base request; the reply status tells whether a phone is bound.
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<OptStatusBean> callback =
                new HttpCallbackDecode<OptStatusBean>(context, paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(OptStatusBean data) {
                        if (data != null) {
                            // 1:已绑定手机 2:未绑定手机
                            int status = data.getStatus();
                            // Status 1 goes on to the buy request; status 2 shows a toast; other
                            // statuses or null data do nothing.
                            if (status == 1) {
                                exchangeGoods(scoreGoodsBean);
                            } else if (status == 2) {
                                T.show(context, "您未绑定手机，请去绑定手机后才能进行兑换");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String msg) {
                        L.error(tag, errCode + " " + msg);
                        T.show(context, "兑换失败");
                    }
                };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/phone/isBindMobile"),
                paramsBuild.getHttpParams(), callback);
    }
}
