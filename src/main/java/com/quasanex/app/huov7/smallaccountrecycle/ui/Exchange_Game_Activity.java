/*
 * Shows the rewards that can be redeemed for one game and lets the user redeem them with transfer
 * points. start() packs the game bean and the current point text into the intent. onCreate reads
 * both in initView, fills the game header and loads the gift list. Tapping a gift row opens a
 * price confirmation dialog, and its confirm button runs exchangeGift; a successful exchange shows
 * the gift code in a success dialog. The gift list and the point total are fetched again from
 * onRestart and from the success dialog's confirm button, and both write into the shared items
 * list and tvSwitchPoint.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.WhiteEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.GameTypeAdapter;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SwitchGiftGameListProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGameListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftListResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_score_bean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @Description: 兑换奖励界面
 */
public class Exchange_Game_Activity extends ImmerseActivity implements AdvRefreshListener, View.OnClickListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * Backing list shared by adapter and refreshHelper; a successful load clears it before adding
     * new rows, so rows from an earlier load are dropped.
     */
    Items items = new Items();
    /**
     * Game passed in the "bean" extra; initView calls getGame_id() on it at once, so starting this
     * screen without that extra throws a NullPointerException.
     */
    SwitchGameListBean gameBean;
    ImageView ivHeadPic;
    TextView tvGameName, tvPlayerCount,tvSwitchPoint;
    LinearLayout llIntoGame;
    RecyclerView rlList;
    private GameTypeAdapter typeAdapter;
    /**
     * Created once in initView and reused for every exchange.
     */
    private DialogSwitchSuccess successDialog;
    /**
     * Replaced on every gift tap; the exchange callbacks dismiss whichever dialog was stored last,
     * and it is never null by then because exchangeGift is only reached from its confirm button.
     */
    private DialogGiftPre giftDialog;

    /**
     * Point text from the caller; it stays on screen until requestTransferPoints overwrites the
     * label with the server's remaining value.
     */
    String point = "";
    /**
     * String form of the game id, passed to the list provider and the game detail screen and sent
     * with every exchange request.
     */
    String gameId ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_game);
        initView();
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when the activity returns from being stopped, not on first creation,
        // so coming back from game details or the gift screen refreshes both gifts and points; the
        // first list load happens in initView.
        super.onRestart();
        loadGiftList();
        requestTransferPoints();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取转游点统计
    private void requestTransferPoints() {


        // The request carries a BaseRequestBean with no fields of its own set; only the reply's
        // remain value is used.
        BaseRequestBean baseReques = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseReques));

        // The callback gets the auth key of this same HttpParamsBuild, so every request creates
        // its own builder and callback pair.
        HttpCallbackDecode<Switch_score_bean> callback = new HttpCallbackDecode<Switch_score_bean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Switch_score_bean data) {

                Log.e(Exchange_Game_Activity.this.TAG,"转游点: "+data.toString());
                // Concatenating with "" turns getRemain's value into a String for setText; an int
                // passed directly would be read as a resource id.
                tvSwitchPoint.setText(data.getRemain()+"");

            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(Exchange_Game_Activity.this.TAG,"转游点错误: "+msg.toString());
            }

        };
        // Runs with no loading indicator and setShowTs(false); this method's own failure handling
        // is only the log line.
        callback.setShowTs(false);
        callback.setLoadingCancel(true);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("TransferGame/memTransferGamePoints"), httpParamsBuild.getHttpParams(),
                callback);
    }


    /**
     * Must run after setContentView, since every lookup here depends on the layout; it reads the
     * extras, wires the adapter and dialogs, fills the header, then starts the first gift list
     * load.
     */
    private void initView() {
        gameBean = getIntent().getParcelableExtra("bean");
        point = getIntent().getStringExtra("point");
        gameId = gameBean.getGame_id()+"";
        Log.e(TAG,"传过来的数据: "+gameBean.toString());
        swipeRefresh = (SwipeRefreshLayout) findViewById(com.jisheng.yxq.R.id.swrefresh);
        ivTitleLeft = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        ivTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleName = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        tvTitleName.setText("兑换奖励");
        tvSwitchPoint = (TextView) findViewById(R.id.tv_swich_point);
        tvSwitchPoint.setText(point);
        recyclerView = (RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // refreshHelper wraps the swipe layout; the load callbacks report rows, empty and failed
        // states to it, and it is given the adapter below.
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        adapter = new MultiTypeAdapter(items);
        successDialog = new DialogSwitchSuccess();

        // Each gift tap builds a fresh DialogGiftPre showing that gift's exchange price, and only
        // its confirm button starts exchangeGift with that gift's id.
        SwitchGiftGameListProvider provider = new SwitchGiftGameListProvider(gameId, mContext,
                new SwitchGiftGameListProvider.GetGiftLisener() {
                    @Override
                    public void onGetGift(SwitchGiftListBean bean) {
                        giftDialog = new DialogGiftPre();
                        giftDialog.showConfirmDialog(bean.getExchangePrice() + "", Exchange_Game_Activity.this.mContext, new DialogGiftPre.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                Log.e(Exchange_Game_Activity.this.TAG,"getgift: "+bean.getId()+"  "+gameId);
                                exchangeGift(bean.getId()+"");
                            }
                        });

                    }
                });
        // Three row types: gift rows, a no-more-data footer and an empty placeholder; the empty
        // provider also holds refreshHelper.
        adapter.register(SwitchGiftListBean.class, provider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        adapter.register(EmptyBean.class, new WhiteEmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        // With pull-to-refresh off, reloads come only from onRestart and the success dialog.
        swipeRefresh.setEnabled(false); //取消下拉刷新
        ivHeadPic = findViewById(R.id.iv_head_pic);
        tvGameName = findViewById(R.id.tv_gamename);
        tvPlayerCount = findViewById(R.id.tv_player_count);
        llIntoGame = findViewById(R.id.ll_into_game);
        llIntoGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往游戏
                GameDetailActivity.start((Context) Exchange_Game_Activity.this.mContext, gameId);
            }
        });
        GlideUtils.loadRoundImage(ivHeadPic, gameBean.getIcon(), R.mipmap.default_icon_2, 10.0F);
        tvGameName.setText(gameBean.getGameName());
        // Subtitle is the type names joined with "·", two spaces, then the formatted player count;
        // the separator goes after every entry but the last, so [A, B, C] gives "A·B·C", and a
        // null or empty list leaves the text starting with the two spaces.
        String CountGame = "";
        if (gameBean.getGameTypeList() != null && gameBean.getGameTypeList().size() != 0) {
            for (int i = 0; i < gameBean.getGameTypeList().size(); i++) {

                if (i < gameBean.getGameTypeList().size() - 1) {
                    CountGame = CountGame + gameBean.getGameTypeList().get(i) + "·";
                } else {
                    CountGame = CountGame + gameBean.getGameTypeList().get(i);
                }

            }
        }
        CountGame = CountGame + "  " + CommonUtil.formatCount(gameBean.getPlayerCount()) + "人在玩";
        tvPlayerCount.setText(CountGame);
        rlList = findViewById(R.id.rl_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlList.setLayoutManager(linearLayoutManager);
        // The type adapter is built in every case but set on rlList only when getType() has
        // entries.
        typeAdapter = new GameTypeAdapter(this, gameBean.getType());
        if (gameBean.getType() != null && gameBean.getType().size() != 0) {

            rlList.setAdapter(typeAdapter);
        }

        // First gift list load; the point label keeps the passed-in text until a later refresh.
        loadGiftList();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void getPageData(int index) {

    }

    /**
     * Posts the game id and rebuilds items from the reply: a non-empty list goes to resultLoadData
     * as page 1; a null body, a null list or an empty list all show the same empty message; a
     * failure shows the load-failed state.
     */
    public void loadGiftList() {

        SwitchGiftListRequestBean gameSwitchListRequestBean = new SwitchGiftListRequestBean("" + gameBean.getGame_id());

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(gameSwitchListRequestBean));

        HttpCallbackDecode<SwitchGiftListResultBean> callback = new HttpCallbackDecode<SwitchGiftListResultBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(SwitchGiftListResultBean data) {

                Log.e(Exchange_Game_Activity.this.TAG, "兑换奖励列表: " + (data == null ? "" : data.toString()));
                // Cleared first so a reload replaces the old rows instead of appending to them.
                items.clear();
                if (data != null && data.getList() != null) {
                    if (data.getList().size() > 0) {

                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        CommonUtil.showEmpty(1, items, "暂无可兑换礼包", R.color.white, refreshHelper);
                    }
                } else {
                    CommonUtil.showEmpty(1, items, "暂无可兑换礼包", R.color.white, refreshHelper);
                }

            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(Exchange_Game_Activity.this.TAG, "兑换奖励列表失败: " + msg);
                CommonUtil.showLoadFailed(1, items, R.color.white, refreshHelper);
            }

        };
        // Unlike the points request, this one shows a loading indicator that cannot be cancelled.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);

        RxVolley.post(AppApi.buildUrl("TransferGame/transferGameGiftList"), httpParamsBuild.getHttpParams(),
                callback);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * initView reads the extras under exactly these keys, "bean" as a parcelable and "point" as a
     * string, so both sides must stay in step.
     */
    public static void start(Context context, SwitchGameListBean gameBean, String point) {
        Intent intent = new Intent(context, Exchange_Game_Activity.class);
        intent.putExtra("bean", gameBean);
        intent.putExtra("point", point);
        context.startActivity(intent);
    }


    //兑换礼包
    private void exchangeGift(String giftId) {


        // Sends the chosen gift id together with this screen's game id.
        SwitchGiftUpRequestBean recycleGameUpRequestBean = new SwitchGiftUpRequestBean(giftId,gameId);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(recycleGameUpRequestBean));

        HttpCallbackDecode<SwitchGiftUpResultBean> callback = new HttpCallbackDecode<SwitchGiftUpResultBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(SwitchGiftUpResultBean data) {
                Log.e(Exchange_Game_Activity.this.TAG, "记录: " + (data == null ? "" : data.toString()));
                // Only a non-null result closes the confirm dialog and shows the gift code; a null
                // result leaves the confirm dialog open and shows nothing else.
                if (data != null) {
                    giftDialog.dismiss();
                    successDialog.showSuccessDialog(Exchange_Game_Activity.this.mContext, data.getGiftCode(), new DialogSwitchSuccess.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Refreshes both the list and the point label before closing, so the
                            // screen shows the state after the exchange.
                            loadGiftList();
                            requestTransferPoints();
                            successDialog.dismiss();
                        }

                        @Override
                        public void onCheck() {

                            // Opens the gift screen at tab index 1; returning from it later
                            // triggers the refresh in onRestart.
                            MineGiftCouponListActivityNew.startAtPosition(Exchange_Game_Activity.this,1);
                            successDialog.dismiss();

                        }
                    });
                }

            }

            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(Exchange_Game_Activity.this.TAG, "错误: " + msg);
                // The server message is shown as a toast and the confirm dialog closed, so the
                // user can choose again.
                Toast.makeText(Exchange_Game_Activity.this,msg,Toast.LENGTH_SHORT).show();
               giftDialog.dismiss();
            }

        };
        // No loading indicator here; the confirm dialog stays open until the reply arrives.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("TransferGame/getGift"), httpParamsBuild.getHttpParams(),
                callback);

    }
}
