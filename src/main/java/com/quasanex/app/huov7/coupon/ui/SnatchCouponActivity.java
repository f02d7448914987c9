/*
 * Sends one list request that fills two lists at once: coupon rows in a custom adapter and game
 * rows in a multitype adapter. Both lists are then redrawn. Each coupon row's button calls back
 * into this activity, which turns the coupon's status into a server action. After the server
 * accepts that action, the coupon's status is changed in place, only that row is redrawn, and a
 * short toast is shown. Status 3 only opens the user's coupon screen and sends no request.
 */
package com.quasanex.app.huov7.coupon.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.coupon.adapter.SnatchConponProVider;
import com.quasanex.app.huov7.coupon.adapter.SnatchCouponAdapter;
import com.quasanex.app.huov7.coupon.model.SnatchCouponBean;
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean;
import com.quasanex.app.huov7.coupon.model.SnatchCouponResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Snatch coupons: the coupons of the current rounds, each with its countdown and one button whose
 * action follows the coupon's status (book a reminder, cancel it, take the coupon, go and use it),
 * and below them the games the coupons are for.
 */
public class SnatchCouponActivity extends ImmerseActivity implements SnatchCouponAdapter.OnButtonClickListener {
    RecyclerView rclv_coupons;
    RecyclerView rclv_games;
    /**
     * Both lists are final and are filled in place by loadCoupons, followed by a notify on their
     * adapters.
     */
    final List<SnatchCouponBean> coupons = new ArrayList<>();
    final Items games = new Items();
    SnatchCouponAdapter couponAdapter;
    MultiTypeAdapter gameAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnatchCouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_snatch_coupon);
        ((TextView) findViewById(R.id.tv_titleName)).setText("抢券");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        rclv_coupons = findViewById(com.quasanex.app.huov7.R.id.rclv_coupons);
        rclv_games = findViewById(com.quasanex.app.huov7.R.id.rclv_games);

        couponAdapter = new SnatchCouponAdapter(coupons);
        couponAdapter.setOnButtonClickListener(this);
        rclv_coupons.setLayoutManager(new MyLinearLayoutManager(this));
        rclv_coupons.setAdapter(couponAdapter);
        gameAdapter = new MultiTypeAdapter(games);
        // Only SnatchCouponDataBean is registered, matching the objects loadCoupons puts into
        // games.
        gameAdapter.register(SnatchCouponDataBean.class, new SnatchConponProVider());
        rclv_games.setLayoutManager(new MyLinearLayoutManager(this));
        rclv_games.setAdapter(gameAdapter);
        // The data is loaded once at start. Later actions patch single rows instead of reloading.
        loadCoupons();
    }

    private void loadCoupons() {
        NetRequest request = NetRequest.of(this);
        request.setParams(AppApi.createParams("coupon/snatch/list"));
        request.request(AppApi.buildUrl("coupon/snatch/list"), new HttpJsonCallBackDialog<SnatchCouponResultBean>() {
            @Override
            public void onDataSuccess(SnatchCouponResultBean data) {
                // Both lists are cleared before refilling. A reply with no data, no coupons or no
                // games therefore leaves the matching list empty instead of showing old rows.
                coupons.clear();
                games.clear();
                if (data != null && data.getData() != null) {
                    if (data.getData().getCouponList() != null) {
                        coupons.addAll(data.getData().getCouponList());
                    }
                    if (data.getData().getGameList() != null) {
                        games.addAll(data.getData().getGameList());
                    }
                }
                // Both adapters are notified in full, because every row may have changed.
                couponAdapter.notifyDataSetChanged();
                gameAdapter.notifyDataSetChanged();
            }
        });
    }

    /** The button's action follows the status the row shows (see SnatchCouponBean). */
    @Override
    public void onButtonClick(SnatchCouponBean coupon) {
        // A second tap within the fast-click window is dropped, so one press does not send the
        // same action twice.
        if (CommonUtil.isFastClick()) {
            return;
        }
        // Transitions: 1 books a reminder and becomes 5, 5 cancels it and goes back to 1, 2 takes
        // the coupon and becomes 3, and 3 opens CouponActivity. Status 4 and any other value do
        // nothing.
        switch (coupon.getStatus()) {
            case 1:
                act("coupon/snatch/prebook", coupon, 5, "预约成功，开抢前将提醒您");
                break;
            case 5:
                act("coupon/snatch/cancelPrebook", coupon, 1, "已取消提醒");
                break;
            case 2:
                act("coupon/snatch/take", coupon, 3, "领取成功");
                break;
            case 3:
                CouponActivity.start(this);
                break;
        }
    }

    /** Sends the action for the coupon; once the server takes it, the row shows its new status. */
    private void act(String path, SnatchCouponBean coupon, int newStatus, String done) {
        // The path gives both the parameter set and the URL, so each action only names its path
        // and the coupon id.
        HttpParams params = AppApi.createParams(path);
        params.put("activityCouponId", coupon.getActivityCouponId());
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl(path), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object data) {
                // The status changes only here on success. A failed request leaves the row and its
                // button as they were, and the toast shows the server's message instead.
                coupon.setStatus(newStatus);
                // indexOf finds this same coupon object in the current list by reference, since
                // SnatchCouponBean has no equals of its own. Only that row is rebound.
                couponAdapter.notifyItemChanged(coupons.indexOf(coupon));
                T.show(SnatchCouponActivity.this, done);
            }

            @Override
            public void onDataFailure(int code, String msg, String json) {
                T.show(SnatchCouponActivity.this, msg);
            }
        });
    }
}
