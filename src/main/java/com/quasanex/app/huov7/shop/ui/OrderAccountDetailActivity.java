/*
 * Shows one goods from a deal list through the detail screen it extends, and adds the order-only
 * parts: an expired mark, the second password, a pay button and, when opened from the favourites
 * list, a button that removes the favourite. start packs id, listType and expired into the intent,
 * and onCreate reads them back before binding the extra views and calling the inherited
 * loadDetail. showDetail overrides the parent's rendering, calling it first. The pay button opens
 * a web charge screen for account/toPay. A removed favourite is posted to
 * deal/account/operation_collect, and on success a ShopListRefreshEvent goes out on the EventBus.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.welvivex.log.T;

import org.greenrobot.eventbus.EventBus;

/**
 * A goods of a deal list (deal/account/read): the small account, its second password once bought,
 * and a way to pay the viewer's unpaid order of it. listType is the list it was opened from, as
 * text; "3" is the favourites, where the goods can be taken off the favourites. An expired order
 * can no longer be paid.
 */
public class OrderAccountDetailActivity extends GoodsDetailActivity {
    /**
     * Compared with equals against the listType extra, so a missing extra (null) simply counts as
     * not the favourites list.
     */
    private static final String LIST_FAVORITE = "3";

    TextView tvExpired;
    TextView tvSecondPassword;
    TextView tvCancleFavorite;
    TextView tvPayment;

    /**
     * The goods id from the intent, 0 when absent; it is reused as the favourite request id and as
     * the payment's goods id.
     */
    private int id;
    /**
     * Fixed for the screen's lifetime from the intent; while true, showDetail hides the pay button
     * whatever the server's toPay says.
     */
    private boolean expired;

    public static void start(Context context, int id, String listType, boolean expired) {
        Intent intent = new Intent(context, OrderAccountDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("listType", listType);
        intent.putExtra("expired", expired);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below can only find these views once this layout is in place.
        setGoodsContentView(R.layout.activity_order_account_detail);
        tvExpired = findViewById(R.id.tv_expired);
        tvSecondPassword = findViewById(R.id.tv_second_password);
        tvCancleFavorite = findViewById(R.id.tv_cancle_favorite);
        tvPayment = findViewById(R.id.tv_payment);

        id = getIntent().getIntExtra("id", 0);
        expired = getIntent().getBooleanExtra("expired", false);
        tvExpired.setVisibility(expired ? View.VISIBLE : View.GONE);
        // Only the favourites list gets a listener; for other lists the view keeps whatever
        // visibility the layout gives it.
        if (LIST_FAVORITE.equals(getIntent().getStringExtra("listType"))) {
            tvCancleFavorite.setVisibility(View.VISIBLE);
            tvCancleFavorite.setOnClickListener(v -> cancelFavorite());
        }
        loadDetail(String.valueOf(id));
    }

    @Override
    void showDetail(ShopAccountDetailBean.DataBean data) {
        // The parent renders the shared goods fields first; the lines below only add to that.
        super.showDetail(data);
        // The second password is only sent to the buyer.
        if (!TextUtils.isEmpty(data.getSecond_pwd())) {
            tvSecondPassword.setText("二级密码：" + data.getSecond_pwd());
            tvSecondPassword.setVisibility(View.VISIBLE);
        }
        // Pay shows only when the server marks the order as awaiting payment and the intent did
        // not mark it expired; the else branch hides it explicitly, so a later call with toPay
        // false hides a button an earlier call showed.
        if (data.isToPay() && !expired) {
            tvPayment.setVisibility(View.VISIBLE);
            // The listener captures this call's data, so the order id sent is the one from the
            // latest showDetail.
            tvPayment.setOnClickListener(v -> ChargeActivityForWap.start(v.getContext(),
                    AppApi.buildUrl("account/toPay"), "支付订单", id, data.getOrder_id()));
        } else {
            tvPayment.setVisibility(View.GONE);
        }
    }

    /** Operation "2" with type 1 takes the goods off the favourites, as the favourites list does. */
    private void cancelFavorite() {
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        requestBean.setId(id + "");
        requestBean.setOperation("2");
        requestBean.setType(1);
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                T.show(mContext, "已取消收藏");
                // Hiding the button stops the same goods being removed twice from this screen,
                // which itself stays open.
                tvCancleFavorite.setVisibility(View.GONE);
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(mContext, "取消收藏失败");
            }
        };
        // No loading dialog for this small request; the outcome shows only through the toasts
        // above.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/operation_collect"), builder.getHttpParams(), callback);
    }
}
