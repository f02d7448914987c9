/*
 * Shows a dialog announcing a new VIP level, with that level's icon and title. Its button opens
 * HonorVipPrivilegeDetailActivity for the level and then dismisses the dialog. Only cancelling by
 * an outside touch is turned off, so the back key can still close it. dismissDialog releases the
 * dialog and binding, and does nothing when none is held.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutHonorVipUpgradeTipDialogBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.game.sdk.SdkConstant;

/**
 * Describe：VIP升级提示框
 */
class HonorVipUpgradeTipDialogUtil {
    private Dialog dialog;
    private LayoutHonorVipUpgradeTipDialogBinding binding;

    public void show(Context context, int level){
        binding = LayoutHonorVipUpgradeTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        // level is 1-based: level 1 reads index 0 of honorVipLevelIcons. level must therefore be
        // between 1 and the array length, or this line throws.
        binding.icon.setBackgroundResource(SdkConstant.honorVipLevelIcons[level - 1]);
        binding.button.setOnClickListener(
                view -> {
                    HonorVipPrivilegeDetailActivity.start(context,level,0);
                    dismissDialog();
                }
        );
        binding.title.setText("恭喜您晋升VIP"+ level);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }
}
