/*
 * Builds and shows a lottery result dialog that cannot be cancelled. show first closes any dialog
 * this instance still holds, then checks whether HonorVipPrivilegeDetailActivity is the top
 * activity and returns early if it is not. Each instance therefore holds at most one dialog and
 * binding at a time. The dialog's button calls the caller's listener and then dismisses the
 * dialog. dismissDialog clears both fields, so calling it twice, or before show, does nothing.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutLotteryTipDialogBinding;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

public class HonorVipLotteryTipDialogUtil {
    private Dialog dialog;
    private LayoutLotteryTipDialogBinding binding;

    /**
     * type 1 selects the winning title and button text, and any other value selects the losing
     * ones; gameName and image fill the award text and icon in both cases.
     */
    public void show(Context context, int type, String image, String gameName, OnDissmissListener mListener){
        // Dismissing first makes a repeated show replace the earlier dialog instead of stacking a
        // second one. It also closes the old dialog when the page check below then returns early.
        dismissDialog();
        // Only show while the privilege detail page is in front
        if (!isActivityOnTop(HonorVipPrivilegeDetailActivity.class,context)){
            return;
        }
        binding = LayoutLotteryTipDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less BaseAppUtil.dpToPx(context, 115). For example, if
        // that call returns 345 on a 1080 px wide screen, the dialog is 735 px wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 115.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        if (type == 1){
            binding.tvTitle.setText("恭喜您抽中");
            binding.tvCancel.setText("我收下了");
        }else {
            binding.tvTitle.setText("非常遗憾");
            binding.tvCancel.setText("我知道了");
        }
        binding.tvAwardName.setText(gameName);
        GlideUtils.loadImage(binding.ivAwardIcon, image);
        binding.tvCancel.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onConfirm();
            }
            dismissDialog();
        });
    }

    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }


    /**
     * Compares the class name of the top activity in the most recent running task with
     * activityClass.getName(). Only an exact match returns true, so a subclass of activityClass,
     * or the same activity lower in the stack, does not count.
     */
    public static boolean isActivityOnTop(Class activityClass, Context context)
    {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = taskInfoList.get(0);
        String shortClassName = runningTaskInfo.topActivity.getClassName();
        return  shortClassName.equals(activityClass.getName());

    }


    public interface OnDissmissListener {
        void onConfirm();
    }
}
