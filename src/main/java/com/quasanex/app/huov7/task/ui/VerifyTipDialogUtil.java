/*
 * Shows a modal tip dialog with two actions: one opens a web verification page and the other
 * closes the dialog. Touching outside the dialog also closes it. The class keeps a single Dialog
 * in a field, and show() closes any earlier one before building a new one, so each instance has at
 * most one dialog on screen.
 */
package com.quasanex.app.huov7.task.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class VerifyTipDialogUtil {
    private Dialog dialog;

    public void show(final Context context) {
        // Closes the dialog from an earlier show() before the field is overwritten; without this
        // the old dialog would stay visible with no reference left to dismiss it.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.verify_dialog_tip,
                null);
        dialog = new Dialog(context,
                R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tvGotoVerify = view.findViewById(R.id.tv_goto_verify);
        TextView tvCancel = view.findViewById(com.jisheng.yxq.R.id.tv_cancel);

        tvGotoVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty request bean is serialized to JSON, and HttpParamsBuild turns it into
                // URL parameters plus an auth key that are handed to the web activity.
                WebRequestBean webRequestBean = new WebRequestBean();
                HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));

                IdentifyWebActivity.start(context, AppApi.buildUrl("web/indentify/appindex_new"),
                        httpParamsBuild.getHttpParams().getUrlParams().toString(),
                        httpParamsBuild.getAuthkey());
                // The dialog closes only after the activity start has been requested, so tapping
                // the action leaves no tip behind.
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // The width is the screen width minus 80dp, which leaves about 40dp on each side; the
        // height wraps the inflated layout.
        attributes.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Safe to call before show() because of the null check; the field is not cleared, so calling
     * it again just dismisses the same dialog.
     */
    public void dismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }

    }

}
