/*
 * Shows one card-password dialog at a time and keeps the Dialog and its view binding in fields.
 * showDialog clears any earlier dialog, sizes the window, fills in the password and wires two
 * buttons. Copy puts the password on the clipboard and confirms with a toast; the other button
 * opens the game detail screen for the given game id. Both buttons then close the dialog through
 * dismissDialog, which also clears the fields.
 */
package com.quasanex.app.huov7.newbiewelfare.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutGetRechargeCardSuccessDialogBinding;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.game.sdk.log.T;

public class GetRechargeCardSuccessDialogUtil {
    private Dialog dialog;
    private LayoutGetRechargeCardSuccessDialogBinding binding;

    public void showDialog(Context context, String gameId, String cardPassWord) {
        // Dismissing first means a second call replaces the open dialog rather than stacking
        // another on top of it.
        dismissDialog();
        binding = LayoutGetRechargeCardSuccessDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributesParams = window.getAttributes();
        // The width is the screen width less the pixel value BaseAppUtil returns for 44 dp; if
        // that value is 132 on a 1080 px screen, the window is 948 px wide. The height wraps the
        // content.
        attributesParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 44.0F);
        attributesParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributesParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        binding.tvCardPassword.setText(cardPassWord);
        binding.btnCopy.setOnClickListener(view -> {
            // The lambdas capture the context and password passed in, not the fields, so they
            // still work after dismissDialog nulls them.
            BaseAppUtil.copyToClipboard(context, cardPassWord);
            T.show(context, "复制成功");
            dismissDialog();
        });
        binding.btnGoGame.setOnClickListener(view -> {
            GameDetailActivity.startWithFlag(context, gameId, 1);
            dismissDialog();
        });
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Nulling both fields makes a repeat call a no-op, so calling dismissDialog twice or
            // before any show is harmless.
            dialog = null;
            binding = null;
        }
    }
}
