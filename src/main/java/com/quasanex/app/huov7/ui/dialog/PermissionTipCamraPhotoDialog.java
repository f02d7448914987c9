package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** Says why the camera and storage permissions are asked for, before adding pictures. */
public class PermissionTipCamraPhotoDialog extends TipDialog {

    public void show(Context context, final ConfirmDialogListener listener) {
        // Both buttons close the dialog first, then call listener directly, so listener must not
        // be null.
        showTip(context, "权限申请说明", "添加图片需要使用相机和存储权限，用于拍摄照片和读取相册中的图片。",
                "取消", v -> listener.cancel(), "同意", v -> listener.onConfirm());
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }
}
