/*
 * Shows a tip dialog with open and cancel buttons and passes the choice to an OpenSettingListener.
 * The listener is kept in a field that each show sets and dismiss clears, so callbacks go only to
 * the listener of the dialog currently shown.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class OpenSettingDialogUtil {

    private Dialog dialog;
    private OpenSettingListener listener;

    public void show(final Context context, String msg, OpenSettingListener listener) {
        // Dismissing a previous dialog also clears its listener before the new one is stored.
        dismiss();
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_open_setting_tip, null);
        dialog = new Dialog(context, R.style.open_setting_dialog_bg_style);
        dialog.setContentView(view);
        // Outside touches do not close this dialog, so only the cancel button, dismiss or a back
        // press remove it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Width becomes the screen width less 40 dp.
        window.getAttributes().width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 40.0F);
        TextView tvTipContent = (TextView) view.findViewById(R.id.tv_tip_content);
        TextView tvCancel = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        TextView tvOpen = (TextView) view.findViewById(R.id.tv_open);

        if (!TextUtils.isEmpty(msg)) {
            tvTipContent.setText(msg);
        }
        // The open button calls the listener but leaves the dialog showing.
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(OpenSettingDialogUtil.this.listener != null) {
                    OpenSettingDialogUtil.this.listener.onOpenSetting();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(OpenSettingDialogUtil.this.listener != null) {
                    OpenSettingDialogUtil.this.listener.cancel();
                }
                dismiss();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // With the listener cleared, a click that arrives after dismiss calls nothing.
            listener = null;
        }
    }

    public interface OpenSettingListener {

        void onOpenSetting();

        void cancel();
    }
}
