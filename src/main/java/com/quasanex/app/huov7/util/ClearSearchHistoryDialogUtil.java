/*
 * Shows a confirmation dialog that offers either a cancel/confirm button pair or a single
 * acknowledge container, chosen by a flag, and reports the pair's clicks through
 * OnBottonClickListener. The constructor stores the context that every show call uses. Each show
 * inflates a new layout and assigns a new dialog to the field, and dismiss closes whichever dialog
 * that field holds at the time.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class ClearSearchHistoryDialogUtil {

    private Context context;
    /**
     * Holds the dialog from the latest show; it is null until show is first called, so dismiss
     * before then does nothing.
     */
    private Dialog dialog;

    public ClearSearchHistoryDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog with no listener, so cancel and confirm only close it.
     */
    public void show(String msg, boolean activitySearchTip) {
        show(msg, activitySearchTip, null);
    }

    /**
     * 显示对话框
     */
    public void show(String msg, boolean activitySearchTip, final OnBottonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_search_history, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width minus 30 dp; for example, 1080 px minus 90 px at density 3
        // gives 990 px. Height wraps the content.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView tvTipMsg = view.findViewById(com.jisheng.yxq.R.id.tv_tip_msg);
        View llTwoBtContainer = view.findViewById(R.id.ll_two_bt_container);
        TextView tvCancel = view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        TextView tvCommit = view.findViewById(com.jisheng.yxq.R.id.tv_commit);
        View llIKnowContainer = view.findViewById(R.id.ll_i_know_container);

        // An empty or null msg leaves the layout's default text in place.
        if (!TextUtils.isEmpty(msg)) {
            tvTipMsg.setText(msg);
        }

        // true shows only the acknowledge container; false shows only the cancel/confirm pair.
        if(activitySearchTip) {
            llTwoBtContainer.setVisibility(View.GONE);
            llIKnowContainer.setVisibility(View.VISIBLE);
        } else {
            llTwoBtContainer.setVisibility(View.VISIBLE);
            llIKnowContainer.setVisibility(View.GONE);
        }

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before the dialog is dismissed, so it runs while the
                // dialog is still showing.
                if(listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        //确认
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        //我知道了
        llIKnowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path only closes the dialog and calls no listener method.
                dismiss();
            }
        });
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Callback for the two-button variant; neither method fires from the acknowledge container or
     * from an outside touch.
     */
    public interface OnBottonClickListener {
        void onConfirm();

        void onCancel();
    }
}
