/*
 * Shows a list of gift cards loaded from the server and lets the user claim one or open a game's
 * detail page. onCreate builds the views and adapter first and only then requests the list. The
 * response callback refills the cards list in place and notifies the adapter, so the adapter and
 * the callback must share that one list object. Tapping a card's take action sends a claim
 * request. On success the claim shows a toast, posts a GetGiftSuccessEvent on the default EventBus
 * and finishes the activity; on failure it only logs and shows a toast.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.GetGiftBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.GiftCardListResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftCardAdapter;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUsergiftCardActivity extends ImmerseActivity {
    TextView titleView3;
    ImageView titleLeftButton;
    RecyclerView listView;


    NewUserGiftCardAdapter adapter;

    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled rather than
     * reassigned, so the adapter keeps reading the current contents.
     */
    List<GiftCardResultBean> cards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_usergift_card);
        // Views and the adapter must exist before the request starts, because the success callback
        // calls adapter.notifyDataSetChanged.
        initViews();
        loadCardList();
    }

    /**
     * 充值卡列表
     */
    private void loadCardList() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback's auth key and the posted params both come from this one HttpParamsBuild
        // instance, built from an empty BaseRequestBean serialized to JSON.
        HttpCallbackDecode<GiftCardListResultBean> callback = new HttpCallbackDecode<GiftCardListResultBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(GiftCardListResultBean data) {

            }

            @Override
            public void onDataSuccess(GiftCardListResultBean data, String errorCode, String msg) {
                super.onDataSuccess(data, errorCode, msg);
                // Clearing before adding replaces results from any earlier load instead of
                // appending to them.
                cards.clear();
                L.debug("648游戏列表：" + data);
                if (data != null) {
                    cards.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                L.error(TAG, errorCode + " " + message);
                T.show(context, message);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The list loads without a loading indicator, unlike takeGift, which turns it on.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("freshman/reChargeList"), httpParamsBuild.getHttpParams(), callback);
    }

    private void initViews() {
        titleView3 = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        titleView3.setText("648充值卡");

        titleLeftButton = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        listView = (RecyclerView) findViewById(R.id.rl_list);
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listView.setLayoutManager(layoutManager);

        adapter = new NewUserGiftCardAdapter(cards);
        listView.setAdapter(adapter);
        // Card taps come back here: the take action starts a claim for that card's code, and the
        // game action opens GameDetailActivity for the given game id.
        adapter.setOnClickLisener(new NewUserGiftCardAdapter.OnClickLisener() {
            @Override
            public void onTakeClick(String card_code) {
                takeGift(card_code);
            }

            @Override
            public void onGameClick(String gameid) {
                GameDetailActivity.start(context, gameid);
            }
        });
    }

    @Override
    protected void setStatusBarColor() {
        // Overrides the ImmerseActivity hook to make the status bar transparent with light mode
        // enabled.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }


    /**
     * The intent carries no extras, because everything this screen shows is fetched from the
     * server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NewUsergiftCardActivity.class);
        context.startActivity(starter);
    }

    private void takeGift(String card_code) {

        // The claim body pairs a fixed identifier with the tapped card's code; the response is
        // decoded as GiftCardListResultBean, but its data is never read.
        GetGiftBean giftbean = new GetGiftBean("G_100001", card_code);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(giftbean));
        HttpCallbackDecode<GiftCardListResultBean> callback = new HttpCallbackDecode<GiftCardListResultBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(GiftCardListResultBean data) {

            }

            @Override
            public void onDataSuccess(GiftCardListResultBean data, String errorCode, String msg) {
                super.onDataSuccess(data, errorCode, msg);
                T.show(context, "领取成功，请去领取记录查看");

                // Subscribers to GetGiftSuccessEvent are notified before the activity closes, so
                // the event is already posted when the screen goes away.
                EventBus.getDefault().post(new GetGiftSuccessEvent(0));
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                L.error(TAG, errorCode + " " + message);
                T.show(context, "领取失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The claim request shows a loading indicator while it runs, unlike the list request.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("freshman/takeWelfare"), httpParamsBuild.getHttpParams(), callback);
    }
}
