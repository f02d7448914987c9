/*
 * Shows a verification prompt with cancel and confirm buttons. Cancel only closes the prompt.
 * Confirm serializes a new WebRequestBean to JSON and wraps it in HttpParamsBuild, which supplies
 * both the URL parameter string and the auth key. It then opens IdentifyWebActivity at the built
 * identify URL with those values and closes the prompt. The window sizing and outside-touch
 * closing match the other two dialogs: screen width minus 30dp, with content-wrapping height.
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
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

public class EveryDayCheckVertify_dialog {
    private Dialog dialog;

    /**
     * 显示dialog
     */
    public void show(final Context context) {
        // Any dialog still held is closed before the field is overwritten, so repeated show calls
        // leave only one prompt visible.
        dismiss();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_everyday_gift_verify, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        TextView tv_cancel = view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(com.jisheng.yxq.R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh WebRequestBean is built on every click, so the parameters and auth key
                // are produced at the moment the user confirms, not when the prompt was shown.
                HttpParamsBuild publicParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new WebRequestBean()));
                IdentifyWebActivity.start(context, AppApi.buildUrl("web/indentify/appindex_new"), publicParamsBuild.getHttpParams().getUrlParams().toString(), publicParamsBuild.getAuthkey());
                // The prompt closes only after the activity start has been requested, so the web
                // page opens over the current screen.
                dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing rule as the other dialogs. If dpToPx returns 90, a 1080-pixel screen gives a
        // 990-pixel-wide prompt.
        params.width = BaseAppUtil.getScreenWidth(context) -  BaseAppUtil.dpToPx(context,30);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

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
