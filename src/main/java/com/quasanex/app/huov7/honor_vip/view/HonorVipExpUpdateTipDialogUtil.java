/*
 * Shows a dialog that announces an experience gain. The number's text size shrinks as its digit
 * count grows, and values of 10 or more count up with an animation. The confirm button closes the
 * dialog and, when the upgrade flag is set, opens HonorVipUpgradeTipDialogUtil with the given
 * level. Any earlier dialog held by the instance is closed first.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutExpUpdateTipDialogBinding;

/**
 * 经验值增加提示弹窗
 */

public class HonorVipExpUpdateTipDialogUtil {

    private Dialog dialog;
    private Context context;
    private LayoutExpUpdateTipDialogBinding binding;

    public void show(Context context, boolean upgrade, int num, int level) {
        dismiss();
        this.context = context;
        binding = LayoutExpUpdateTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 4 digits use 28 dp, 5 digits use 24 dp, and 6 or more use 20 dp. Up to 3 digits keep the
        // layout's own size. For example, 12345 gets 24 dp on both views.
        if (num > 999 && num <= 9999){
            binding.tvExpPrefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
            binding.tvExpNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
        }
        else if (num > 9999 && num <= 99999){
            binding.tvExpPrefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
            binding.tvExpNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
        }
        else if (num > 99999){
            binding.tvExpPrefix.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            binding.tvExpNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
        }
        // Values under 10, including negative ones, are set directly. Larger values animate over
        // 800 ms, and the duration is set before the value.
        if (num < 10) {
            binding.tvExpNum.setText(String.valueOf(num));
        }
        else {
            binding.tvExpNum.setDuration(800L);
            binding.tvExpNum.setNumberWithAnim(num);
        }
        binding.btnConfirm.setOnClickListener(v -> {
            // Closes through the dialog rather than dismiss(), so the fields keep their
            // references. The upgrade tip uses a new instance with the same context.
            dialog.dismiss();
            if (upgrade){
                new HonorVipUpgradeTipDialogUtil().show(context,level);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

}
