/*
 * Shows an information dialog built from a fixed layout whose only button closes it; it takes no
 * listener and reports nothing back.
 */
package com.quasanex.app.huov7.coupon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class DialogConponexplain {

    private Dialog dialog;

    /**
     * Closes any dialog left from a previous call before creating the new one.
     */
    public void show(final Context context) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conpon_explain, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
       TextView tvOk=  view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //自定义宽高
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // Width is the screen width minus 70 dp, the same as the not-take dialog; the height wraps
        // the content, and a tap outside also closes it.
        params.width =
                BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 70);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Does nothing when show() has never been called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
