/*
 * Builds, in code and with no layout file, the confirm dialog for putting a listing on sale or
 * editing it, and keeps at most one such dialog open per instance. show first dismisses any
 * earlier dialog, then lays out the price lines, both fee rules from the constructor's strings,
 * the masked phone, an SMS code field with a send button, and cancel and confirm buttons. A
 * successful sms/send starts a one-second countdown on the shared main-thread handler. dismiss
 * clears both that handler and the dialog, so closing through it also stops a running countdown.
 * Confirm needs a non-empty code and passes it on after closing.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.SmsSendResultBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The last check before a small account is put on sale (mode 0) or its listing changed (mode 1):
 * shows the form's price and what the seller gets, the fees for normal and VIP users, and asks for
 * the SMS code sent to the seller's phone. "确定" hands the code to the listener.
 */
public class SellHintDialogUtil {

    /**
     * Kept as the strings given and parsed only when the fee lines are built; anything that does
     * not parse shows as 0.
     */
    private final String sellCostRate;
    private final String sellCostLeast;
    private final String vipSellCostRate;
    private final String vipSellCostLeast;
    /**
     * A main-looper handler shared by every countdown step, so dismiss can cancel them all with
     * one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The open dialog or null; show and dismiss together keep at most one.
     */
    private Dialog dialog;

    /** Rates are percents ("5" is 5%), leasts are the lowest fees in yuan. */
    public SellHintDialogUtil(String sellCostRate, String sellCostLeast, String vipSellCostRate, String vipSellCostLeast) {
        this.sellCostRate = sellCostRate;
        this.sellCostLeast = sellCostLeast;
        this.vipSellCostRate = vipSellCostRate;
        this.vipSellCostLeast = vipSellCostLeast;
    }

    /** price is the form's price, realPrice what the seller gets as the form works it out. */
    public void show(final Context context, float price, float realPrice, final String mobile, int mode, final Listener listener) {
        // Closes any earlier dialog and stops its countdown before the new one is built.
        dismiss();
        int pad = BaseAppUtil.dpToPx(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);

        TextView title = text(context, mode == 1 ? "确定修改" : "确定出售", 16);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        // Float.toString gives the float's short decimal form, so 12.3f becomes ¥12.30 rather than
        // a long binary expansion; yuan then rounds half up to two places.
        content.addView(text(context, "售价：" + yuan(new BigDecimal(Float.toString(price))), 14));
        content.addView(text(context, feeLine("普通用户", sellCostRate, sellCostLeast), 14));
        content.addView(text(context, feeLine("VIP用户", vipSellCostRate, vipSellCostLeast), 14));
        // realPrice is shown as given; the dialog does not derive it from the fees above.
        content.addView(text(context, "到账：" + yuan(new BigDecimal(Float.toString(realPrice))), 14));

        content.addView(text(context, "验证码将发送至：" + maskMobile(mobile), 14));
        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        final EditText codeInput = new EditText(context);
        codeInput.setHint("请输入验证码");
        codeInput.setSingleLine();
        // Digits only; the code is still trimmed and checked for emptiness on confirm.
        codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Zero width with weight 1 lets the field take all the room the send button leaves.
        codeRow.addView(codeInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final TextView getCode = text(context, "获取验证码", 14);
        getCode.setTextColor(Color.parseColor("#FF8A00"));
        codeRow.addView(getCode);
        content.addView(codeRow);
        // mobile is captured here, and sendSmsCode refuses an empty one with a toast.
        getCode.setOnClickListener(v -> sendSmsCode(context, mobile, getCode));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        TextView cancel = text(context, "取消", 15);
        TextView confirm = text(context, mode == 1 ? "确定修改" : "确定出售", 15);
        cancel.setGravity(Gravity.CENTER);
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.parseColor("#FF8A00"));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, BaseAppUtil.dpToPx(context, 40), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, BaseAppUtil.dpToPx(context, 40), 1));
        content.addView(buttons);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(content);
        // Sized after setContentView: the screen width less 60dp, with the height fitting the
        // content.
        dialog.getWindow().setLayout(BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Back and outside taps do not close it, so it closes only through the two buttons or a
        // show or dismiss call, all of which go through dismiss and its countdown cleanup.
        dialog.setCancelable(false);
        dialog.show();

        cancel.setOnClickListener(v -> {
            dismiss();
            // listener may be null; the dialog still closes.
            if (listener != null) {
                listener.cancel();
            }
        });
        confirm.setOnClickListener(v -> {
            String smsCode = codeInput.getText().toString().trim();
            // An empty code after trimming shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(smsCode)) {
                T.show(context, "请输入验证码");
                return;
            }
            // Closed before the listener runs, so a listener that calls show again on this
            // instance does not have its new dialog closed right after.
            dismiss();
            if (listener != null) {
                listener.onConfirm(smsCode);
            }
        });
    }

    public void dismiss() {
        // The null token removes every pending countdown step posted on this handler.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** "普通用户：手续费5%（最低5元）". */
    private static String feeLine(String who, String rate, String least) {
        // stripTrailingZeros then toPlainString turns "5.00" into 5 and keeps "10" from appearing
        // as 1E+1.
        return who + "：手续费" + number(rate).stripTrailingZeros().toPlainString() + "%（最低"
                + number(least).stripTrailingZeros().toPlainString() + "元）";
    }

    /**
     * Null (trim throws NullPointerException) and non-numeric text (NumberFormatException) both
     * end as ZERO.
     */
    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String yuan(BigDecimal value) {
        // Two decimals, rounded half up: 12.345 becomes ¥12.35 and 8 becomes ¥8.00.
        return "¥" + value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 13812345678 shows as 138****5678. */
    private static String maskMobile(String mobile) {
        // Any run of 11 digits is masked as 3-4-4; text with no such run is returned unchanged,
        // and null becomes empty.
        return mobile == null ? "" : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /** Sends the code (smstype "2", the deal check) and locks the button for 60 seconds. */
    private void sendSmsCode(final Context context, String mobile, final TextView getCode) {
        if (TextUtils.isEmpty(mobile)) {
            T.show(context, "请先绑定手机号");
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(mobile);
        bean.setSmstype("2");
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SmsSendResultBean> callback = new HttpCallbackDecode<SmsSendResultBean>(context, params.getAuthkey()) {
            @Override
            public void onDataSuccess(SmsSendResultBean data) {
                // The countdown starts only after the server accepts the send; a failed send
                // leaves the button clickable as before.
                countdown(getCode, 60);
            }
        };
        callback.setShowTs(true);
        // The loading dialog shows and cannot be cancelled while the send runs.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("sms/send"), params.getHttpParams(), callback);
    }

    private void countdown(final TextView getCode, final int seconds) {
        // The end case restores the label and makes the button clickable again.
        if (seconds <= 0) {
            getCode.setText("获取验证码");
            getCode.setClickable(true);
            return;
        }
        getCode.setClickable(false);
        // Each step shows the seconds left and schedules the next a second later on the shared
        // handler: 60秒, 59秒 and so on down to 1秒, then the label returns, about 60 seconds in all.
        getCode.setText(seconds + "秒");
        handler.postDelayed(() -> countdown(getCode, seconds - 1), 1000);
    }

    /**
     * A shared style for every text in the dialog; sp is the text size in scaled pixels, which
     * setTextSize uses by default.
     */
    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, BaseAppUtil.dpToPx(context, 6), 0, BaseAppUtil.dpToPx(context, 6));
        return view;
    }

    /**
     * onConfirm receives the trimmed, non-empty code; both methods are called after the dialog has
     * closed.
     */
    public interface Listener {
        void onConfirm(String smsCode);

        void cancel();
    }
}
