/*
 * Shows a full-width purchase confirmation dialog and reports the user's choice to a
 * caller-supplied Listener. The buy action only goes through once a checkbox is ticked. Each
 * showBuyHint call first closes any dialog this instance still holds. It then builds a new dialog,
 * fills the tip text from the sale configuration, and wires the checkbox and both buttons. Both
 * buttons call the listener before dismissing, so the caller reacts while the dialog is still on
 * screen.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.welvivex.log.T;

public class BuyHintDialogUtil {

    /**
     * The dialog built by the latest showBuyHint call, kept so a later show or dismissDialog can
     * close it; it is not cleared after dismissal.
     */
    private Dialog dialog;

    public void showBuyHint(final Context context, SellConfBean.DataBean dataBean, final Listener listener){
        // Closing any earlier dialog first means at most one dialog built by this instance is
        // showing.
        dismissDialog();
        View buyHintDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        dialog = new Dialog(context,R.style.dialog_bg_style);
        dialog.setContentView(buyHintDialogView);
        final CheckBox cb_read = (CheckBox) buyHintDialogView.findViewById(R.id.cb_read);
        TextView tv_cancel = (TextView) buyHintDialogView.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        final TextView tv_buy = (TextView) buyHintDialogView.findViewById(com.jisheng.yxq.R.id.tv_buy);
        TextView tv_buy_small_account_tip = (TextView) buyHintDialogView.findViewById(R.id.tv_buy_small_account_tip);
        // The layout's own text serves as the format string, and its three placeholders take the
        // standard, VIP and yearly-VIP percentages in that order. Each value gets a percent sign
        // appended as a string, so a value of 5 becomes 5%.
        tv_buy_small_account_tip.setText(String.format(tv_buy_small_account_tip.getText().toString().trim(),
                dataBean.getGiven_score_percent()+"%",
                dataBean.getVip_given_score_percent()+"%",
                dataBean.getYearVip_given_score_percent()+"%"));
        // Only restyles the buy button between an active and a greyed look; the button stays
        // clickable, and the click handler below does the real check.
        cb_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_buy.setBackgroundResource(isChecked ? R.drawable.confirm_sell_bt_bg : R.drawable.cancle_sell_bt_bg);
                tv_buy.setTextColor(isChecked ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.color_gray_b2b2b2));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
                dismissDialog();
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, a message goes to T.show and the method returns early,
                // so the listener is not called and the dialog stays open.
                if(!cb_read.isChecked()){
                    T.show(v.getContext(), "\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u4e70\u5bb6\u987b\u77e5\uff0c\u5e76\u52fe\u9009");
                    return;
                }
                if(listener != null){
                    listener.onConfirm();
                }
                dismissDialog();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with content-driven height, overriding the width the dialog style
        // would otherwise give.
        lp.width = BaseAppUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // An outside touch closes the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public interface Listener{
        void onConfirm();
        void cancel();
    }
}
