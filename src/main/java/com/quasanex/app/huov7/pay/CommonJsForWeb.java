package com.quasanex.app.huov7.pay;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuyFailEvent;
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBuySuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponFailedEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponSuccessEvent;
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyFailEvent;
import com.quasanex.app.huov7.luckybuy.model.LucyBuySuccessEvent;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.model.ThreegiftfailEvent;
import com.quasanex.app.huov7.model.ThreegiftsuccessEvent;
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent;
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The JS bridge ("huosdk") of the server's pay pages. The page pays (the pay app or its own
 * form) and then reports the outcome here; the app itself never decides that something was paid.
 */
public class CommonJsForWeb {
    /** What a pay page sells, as it names it in payResult. */
    public static final String TYPE_THREE_GIFT = "three_gift";
    public static final String TYPE_HALF_PRICE_COUPON = "half_price_coupon";
    public static final String TYPE_DOUBLE_CARD = "double_card";
    public static final String TYPE_MONTH_CARD = "month_card";
    /** A lucky-buy account (luckyBuy/buy, or its unpaid order through luckyBuy/toPay). */
    public static final String TYPE_LUCKY_BUY = "lucky_buy";
    /** VIP membership (user/vip/buy). */
    public static final String TYPE_VIP = "vip";

    private final Activity activity;
    private final PayResultListener listener;

    /**
     * authKey is the key of the request that opened the page (HttpParamsBuild.getAuthkey); the
     * pages answer in plain text, so nothing is deciphered with it. listener may be null.
     */
    public CommonJsForWeb(Activity activity, String authKey, PayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The page's payment is over: status 1 paid, anything else not paid. The screens hear it on
     * the EventBus: PayResultEvent always, and the success or failure event of what was bought.
     */
    @JavascriptInterface
    public void payResult(final String type, final int status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean paid = status == 1;
                EventBus bus = EventBus.getDefault();
                if (TYPE_THREE_GIFT.equals(type)) {
                    bus.post(paid ? new ThreegiftsuccessEvent() : new ThreegiftfailEvent());
                } else if (TYPE_HALF_PRICE_COUPON.equals(type)) {
                    bus.post(paid ? new HalfPriceBuyCouponSuccessEvent() : new HalfPriceBuyCouponFailedEvent());
                } else if (TYPE_DOUBLE_CARD.equals(type)) {
                    bus.post(paid ? new DoubleCardBuySuccessEvent() : new DoubleCardBuyFailEvent());
                } else if (TYPE_MONTH_CARD.equals(type)) {
                    bus.post(new MonthCardPayResultEvent(paid));
                } else if (TYPE_LUCKY_BUY.equals(type)) {
                    bus.post(paid ? new LucyBuySuccessEvent() : new LuckyBuyFailEvent());
                } else if (TYPE_VIP.equals(type) && paid) {
                    // Only a paid membership changes the VIP centre, which then reloads.
                    bus.post(new VipCenterUpdateEvent());
                }
                bus.post(new PayResultEvent());
                if (listener != null) {
                    listener.onPayResult(paid);
                }
            }
        });
    }

    public interface PayResultListener {
        void onPayResult(boolean paid);
    }
}
