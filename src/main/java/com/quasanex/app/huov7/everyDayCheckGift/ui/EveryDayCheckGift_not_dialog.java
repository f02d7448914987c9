/*
 * Shows a dialog built from its own layout with a single cancel button and no values filled in.
 * Each show call closes any dialog this object still holds and builds a fresh one. The window is
 * the screen width minus 30dp wide, wraps its content in height, and closes on a touch outside.
 * Unlike the score dialog, the cancel click here only closes it and reports nothing.
 */
package com.quasanex.app.huov7.everyDayCheckGift.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class EveryDayCheckGift_not_dialog {
    private Dialog mDialog;
    /**
     * 显示dialog
     */
    public void show( final Context context) {
        // The old dialog has to be closed before mDialog is replaced, or it would stay on screen
        // with no reference left to close it.
        dismiss();
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_every_day_check_gift_not, null);
        mDialog = new Dialog(context, R.style.dialog_bg_style);
        mDialog.setContentView(dialogView);
        //按钮点击事件
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width minus 30dp converted to pixels. For example, a 720-pixel screen where
        // dpToPx gives 60 yields 660.
        params.width = BaseAppUtil.getScreenWidth(context)-  BaseAppUtil.dpToPx(context,30) ;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void dismiss() {
        // The null check covers calls made before show has ever built a dialog.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
    }
}
