/*
 * Shows a tip dialog inflated from a fixed layout whose only control is a cancel button that
 * closes it; tapping outside the dialog also closes it. Each call to show first dismisses the
 * dialog held from a previous call, so this object never keeps two of them open. dismiss checks
 * for null, so it can be called before show ever runs.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class User_welfare_tip_checkphone_dialog {

    private Dialog dialog;

    public void show(final Context context) {
        dismiss();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_user_tip_welfare_check_phone, null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        TextView mtvCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        mtvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the screen width minus 30 dp; for example, 720 px at density 2 gives 720 - 60 =
        // 660 px, and height follows the content.
        lp.width = BaseAppUtil.getScreenWidth(context)
                - BaseAppUtil.dpToPx(context, 30.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {

    }
}
