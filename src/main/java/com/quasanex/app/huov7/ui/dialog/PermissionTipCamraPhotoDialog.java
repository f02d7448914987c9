package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Says why the camera and storage permissions are asked for, before adding pictures. */
public class PermissionTipCamraPhotoDialog {
    private Dialog dialog;

    public void show(Context context, final ConfirmDialogListener listener) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "权限申请说明"));
        card.addView(DialogViews.message(context, "添加图片需要使用相机和存储权限，用于拍摄照片和读取相册中的图片。"));
        DialogViews.addButtons(card,
                DialogViews.button(context, "取消", false, v -> {
                    dismiss();
                    listener.cancel();
                }),
                DialogViews.button(context, "同意", true, v -> {
                    dismiss();
                    listener.onConfirm();
                }));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }
}
