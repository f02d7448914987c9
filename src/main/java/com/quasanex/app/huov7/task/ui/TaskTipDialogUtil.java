/*
 * Builds and shows a dialog from dialog_text_tip with a title, body text and two buttons. Cancel
 * only dismisses. The action button dismisses first and then calls the listener with the given
 * actionType, so the listener runs after the dialog is gone.
 */
package com.quasanex.app.huov7.task.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * A task's instructions in a dialog: its title, the steps, a cancel button and an action button
 * that closes the dialog and hands the action type to the listener.
 */
public class TaskTipDialogUtil {

    public interface OnTipActionListener {
        void onAction(int actionType);
    }

    /**
     * listener must not be null, since the action click calls it unguarded; each call builds a new
     * dialog.
     */
    public void showTipDialogWithAction(Context context, String title, String content, String actionText, int actionType, OnTipActionListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_tip, null);
        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView action = view.findViewById(R.id.tv_action);
        action.setText(actionText);
        action.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAction(actionType);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Example: on a 1080px-wide screen at 3x density the dialog is 1080 - 180 = 900px wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
