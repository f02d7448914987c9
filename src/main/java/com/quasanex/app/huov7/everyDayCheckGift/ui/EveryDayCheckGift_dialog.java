/*
 * Shows a dialog that displays a score string passed in by the caller, with one cancel button that
 * reports a click event and then closes it. Each show call first closes any dialog this object
 * still holds, then inflates the layout, sets the window to the screen width minus a 30dp margin
 * with content-wrapping height, and lets a touch outside close it. mDialog always refers to the
 * most recently built dialog.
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
import com.quasanex.app.huov7.util.AddMobClickUtill;

public class EveryDayCheckGift_dialog {
    private Dialog mDialog;
    /**
     * 显示dialog
     */
    public void show( final Context context, String score) {
        // Closing the previous dialog first stops repeated calls from stacking windows, because
        // mDialog is overwritten just below and the old one could no longer be reached.
        dismiss();
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_every_day_check_gift, null);
        mDialog = new Dialog(context, R.style.dialog_bg_style);
        mDialog.setContentView(dialogView);
        //按钮点击事件
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the dialog closes, so it is recorded even though
                // the dialog goes away.
                AddMobClickUtill.reportCheckGiftDialogClick();
                dismiss();
            }
        });

        TextView tv_score = (TextView)dialogView.findViewById(R.id.tv_score);
        tv_score.setText(score);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // If dpToPx returns 90 for 30dp, a 1080-pixel-wide screen gives a 990-pixel dialog. The
        // height then follows the content.
        params.width = BaseAppUtil.getScreenWidth(context) -  BaseAppUtil.dpToPx(context,30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing before the first show. After a close, the reference is kept, so a later
        // call just dismisses the same dialog again.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
    }
}
