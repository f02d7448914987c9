/*
 * Shows a single reward tip dialog that cannot be cancelled, with an icon and text chosen by
 * reward type, and tears it down on request. showTipDialog always calls dismissTipDialog first, so
 * the dialog and binding fields hold at most one live dialog. The close button calls the same
 * dismiss method, which clears both fields.
 */
package com.quasanex.app.huov7.weekWelfare.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutEveryweekWelfareTipDialogBinding;

public class EveryweekWelfareDialogTipUtil {
    private LayoutEveryweekWelfareTipDialogBinding binding;
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public void showTipDialog(Context context,int type,int tagingValue) {
        // Closing any dialog still shown keeps one dialog per instance; without this the old
        // Dialog would stay on screen and lose its only reference.
        dismissTipDialog();
        binding=LayoutEveryweekWelfareTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less 115dp; for example, a 1080px screen where 115dp is
        // 345px gives 735px.
        lp.width = BaseAppUtil.getScreenWidth(context)-BaseAppUtil.dpToPx(context,115);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Neither outside taps nor Back close it, so btnClose is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // Types 1 and 2 hide both tvExtra and tvValue, type 3 shows both, and types 4 and 5 show
        // only tvValue with tagingValue; any other type keeps the inflated layout's defaults.
        switch (type){
            case 1://vip卡
                binding.ivIcon.setImageResource(R.mipmap.everyweek_welfare_vip_icon);
                binding.tvExtra.setVisibility(View.GONE);
                binding.tvValue.setVisibility(View.GONE);
                binding.tvTip.setText("VIP（2天体验）卡已生效");
                break;
            case 2://省钱卡
                binding.ivIcon.setImageResource(R.mipmap.everyweek_welfare_monthcard_icon);
                binding.tvExtra.setVisibility(View.GONE);
                binding.tvValue.setVisibility(View.GONE);
                binding.tvTip.setText("省钱卡（1天体验）卡已生效");
                break;
            case 3:
                binding.ivIcon.setImageResource(R.mipmap.everyweek_welfare_ptb_icon);
                binding.tvExtra.setVisibility(View.VISIBLE);
                binding.tvValue.setVisibility(View.VISIBLE);
                binding.tvExtra.setText("额外");
                binding.tvValue.setText(String.valueOf(tagingValue));
                binding.tvTip.setText("平台币已入账");
                break;
            case 4:
                binding.ivIcon.setImageResource(R.mipmap.everyweek_welfare_coupon_icon);
                binding.tvExtra.setVisibility(View.GONE);
                binding.tvValue.setVisibility(View.VISIBLE);
                binding.tvValue.setText(String.valueOf(tagingValue));
                binding.tvTip.setText("元无门槛券已入账");
                break;
            case 5:
                binding.ivIcon.setImageResource(R.mipmap.everyweek_welfare_score_icon);
                binding.tvExtra.setVisibility(View.GONE);
                binding.tvValue.setVisibility(View.VISIBLE);
                binding.tvValue.setText(String.valueOf(tagingValue));
                binding.tvTip.setText("积分已入账");
                break;
                default:
                    break;
        }

        // The listener is tied to this binding and clears the fields, so a later show call
        // inflates afresh.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTipDialog();
            }
        });
    }

    public void dismissTipDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Nulling both fields makes a repeated dismiss a no-op.
            dialog = null;
            binding = null;
        }
    }
}
