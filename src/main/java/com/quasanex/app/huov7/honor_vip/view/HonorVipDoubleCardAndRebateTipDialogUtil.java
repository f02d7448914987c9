/*
 * Shows a centered tip dialog whose title, text, visible views and button actions are chosen by an
 * integer type. Types 1, 3, 4 and 5 show a text with a two-button row, and type 2 shows a success
 * view with an amount and a single button. Type 1 calls the caller's listener on confirm, and type
 * 2 posts an UpdateNewGameRebateEvent. The left button of types 3, 4 and 5 opens another activity.
 * Back presses and outside taps can't close the dialog, so for these types only its buttons close
 * it, each through dismiss.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutDoublecardAndRebateTipBinding;
import com.quasanex.app.huov7.honor_vip.model.UpdateNewGameRebateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 加倍卡及返利领取相关提示弹窗
 */

public class HonorVipDoubleCardAndRebateTipDialogUtil {

    private Dialog dialog;
    private Context context;
    private LayoutDoublecardAndRebateTipBinding binding;

    /**
     * Rebuilds the dialog on every call after closing any earlier one. amount is read only for
     * type 2, and the listener is used only for type 1.
     */
    @SuppressLint("SetTextI18n")
    public void show(Context context, int type, float amount, OnComfirmReceiveListener receiveListener) {
        dismiss();
        this.context = context;
        binding = LayoutDoublecardAndRebateTipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width less 115 dp, and the height follows the content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves the buttons as the only way to close the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        // Type 1 hides the success view and the single button and shows the text with the cancel
        // and confirm pair.
        if (type == 1) {
            binding.successView.setVisibility(View.GONE);
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.btnReceive.setVisibility(View.GONE);
            binding.tvTitle.setText("温馨提示");
            binding.tvContent.setText("48小时内可享累充金额30%平台币返利，返利上限为累充1000元，时间还未结束，是否确认领取现在的奖励？");
            binding.btnLeft.setText("取消");
            binding.btnRight.setText("确认");
            binding.btnLeft.setOnClickListener(v -> {
                dismiss();
            });
            binding.btnRight.setOnClickListener(v -> {
                // A null listener is allowed; confirm then only closes the dialog.
                if (receiveListener != null){
                    receiveListener.onConfirm();
                }
                // The listener has already run while the dialog was still open.
                dismiss();
            });
        } else if (type == 2) {
            // Type 2 is the reverse layout: the success view, amount and single button are shown,
            // and the text and button row are hidden.
            binding.successView.setVisibility(View.VISIBLE);
            binding.tvAmount.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.btnReceive.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("领取成功");

            // Float concatenation keeps the decimal: 12.5f shows "12.5" and 10f shows "10.0".
            binding.tvAmount.setText(amount + "平台币已入账");
            binding.btnReceive.setText("开心收下");
            binding.btnReceive.setOnClickListener(v -> {
                // The event is posted to the default EventBus on tap, not when the dialog is
                // shown.
                EventBus.getDefault().post(new UpdateNewGameRebateEvent());
                dismiss();
            });
        }
        else if (type == 3 || type == 4){
            binding.successView.setVisibility(View.GONE);
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.btnReceive.setVisibility(View.GONE);
            binding.tvTitle.setText("温馨提示");

            // Types 3 and 4 share one layout and differ only in this text prefix.
            String str = "";
            if (type == 3 ){
                str = "您当前还未开通省钱卡，";
            }
            else if (type == 4){
                str = "您当前省钱卡已过期，";
            }
            binding.tvContent.setText(str + "购买加倍卡将不能正常使用，为避免您不必要的损失，您当前暂不能购买省钱加倍卡哦");
            binding.btnLeft.setText("省钱卡");
            binding.btnRight.setText("我知道了");
            binding.btnLeft.setOnClickListener(v -> {
                // The left button launches MonthCardActivity and then closes the dialog.
                MonthCardActivity.launch(context,0);
                dismiss();
            });
            binding.btnRight.setOnClickListener(v -> {
                dismiss();
            });
        }
        else if (type == 5){

            binding.successView.setVisibility(View.GONE);
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.buttonLayout.setVisibility(View.VISIBLE);
            binding.btnReceive.setVisibility(View.GONE);
            binding.tvTitle.setText("温馨提示");

            binding.tvContent.setText("您当前加倍卡没有可用次数\n可前往荣誉中心开通福利");
            // Only type 5 centers the text. Every show inflates a fresh binding, so this gravity
            // does not carry over to later calls.
            binding.tvContent.setGravity(Gravity.CENTER);
            binding.btnLeft.setText("去开通");
            binding.btnRight.setText("我知道了");
            binding.btnLeft.setOnClickListener(v -> {
                // The left button launches HonorVipPrivilegeDetailActivity and then closes the
                // dialog.
                HonorVipPrivilegeDetailActivity.launch(context,5);
                dismiss();
            });
            binding.btnRight.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    /**
     * Nulling dialog makes repeat calls do nothing; binding is released with it.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    /**
     * Called only from the type 1 confirm button.
     */
    public interface OnComfirmReceiveListener {
        void onConfirm();
    }

}
