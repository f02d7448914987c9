/*
 * Loads the detail of one coupon, identified by the "couponId" extra, from coupon/detail and fills
 * the views with it. The load status view shows loading, then success or failure, and its retry
 * reloads the detail. The exchange button posts the same id to score/exchangeCoupon. A success
 * reloads the whole detail, so the figures on screen come from the server again. A non-empty fail
 * hint in the detail disables the button and shows the reason instead.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponDetailBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.AdImageView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A coupon bought with points (extra "couponId"): what it is worth and costs, how much of it is
 * taken, until when and where it is used, and the user's points; the button exchanges points for
 * it (score/exchangeCoupon), unless the detail says why it cannot be.
 */
public class CouponDetailActivity extends ImmerseActivity {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    TextView tvCouponeName;
    TextView tvExchangeScore;
    TextView tvProgress;
    ProgressBar pbProgressBar;
    TextView tvMoneyText;
    TextView tvEndTime;
    TextView tvScope;
    TextView tvFunc;
    TextView tvMyScore;
    Button btnExchange;
    LinearLayout activityCouponDetail;
    LoadStatusView loadview;
    TextView tvFailHint;
    AdImageView ivCouponTop;

    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("优惠券详情");
        // Read once here and reused by every load and exchange request of this screen.
        couponId = getIntent().getStringExtra("couponId");
        // Retry from the failure view runs the same load again, which resets the view to loading.
        loadview.setOnLoadRefreshListener(this::loadDetail);
        loadDetail();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    private void loadDetail() {
        loadview.showLoading();
        HttpParams params = AppApi.createParams("coupon/detail");
        params.put("couponId", couponId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("coupon/detail"), new HttpJsonCallBackDialog<CouponDetailBean>() {
            @Override
            public void onDataSuccess(CouponDetailBean answer) {
                // A response without data counts as a failure, so showDetail never gets a null
                // coupon.
                if (answer == null || answer.getData() == null) {
                    loadview.showFail();
                    return;
                }
                // The views are filled before the status view switches to success.
                showDetail(answer.getData());
                loadview.showSuccess();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
                loadview.showFail();
            }
        });
    }

    private void showDetail(CouponDetailBean.DataBean coupon) {
        GlideUtils.loadImage(ivCouponTop, coupon.getImage(), R.mipmap.default_icon_2);
        tvCouponeName.setText(coupon.getName());
        tvMoneyText.setText(coupon.getAmount());
        tvExchangeScore.setText(coupon.getExchangeScore() + "积分");
        // One percentage drives both the bar and the text; for example, 35 sets the bar to 35 and
        // shows "已兑换35%".
        pbProgressBar.setProgress(coupon.getPercent());
        tvProgress.setText("已兑换" + coupon.getPercent() + "%");
        // endTime is in seconds
        tvEndTime.setText("有效期至：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(coupon.getEndTime() * 1000L)));
        tvScope.setText("使用范围：" + coupon.getScope());
        tvFunc.setText("使用说明：" + coupon.getFunc());
        tvMyScore.setText("我的积分：" + coupon.getMyScore());
        // Any non-empty hint both shows it and disables the button; an empty or null hint hides it
        // and enables the button.
        boolean blocked = !TextUtils.isEmpty(coupon.getFailHint());
        tvFailHint.setText(coupon.getFailHint());
        tvFailHint.setVisibility(blocked ? View.VISIBLE : View.GONE);
        btnExchange.setEnabled(!blocked);
    }

    private void exchange() {
        HttpParams params = AppApi.createParams("score/exchangeCoupon");
        params.put("couponId", couponId);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.showLoadingDialog(false);
        request.request(AppApi.buildUrl("score/exchangeCoupon"), new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object answer) {
                T.show(CouponDetailActivity.this, "兑换成功");
                // Reloading rather than editing the views locally picks up the new points and
                // percentage from the server.
                loadDetail();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
                // Shows the message the failure callback received as strMsg.
                T.show(CouponDetailActivity.this, strMsg);
            }
        });
    }
}
