/*
 * Builds the dialog from dialog_text_tip, filling the title and the codes text. It turns the
 * cancel button into a "关闭" button that dismisses, and hides the action button, so one button is
 * left. It then sets the window width and shows the dialog. A new dialog is created on each call
 * and the class holds no state.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * All the treasure codes the user holds for a draw, in a dialog that the close button dismisses.
 */
public class MyAllTreasureCodeDialogUtil {

    /** codes: the codes as one text, already separated. */
    public void showDialog(Context context, String codes) {
        // Inflated with no parent, so the layout's root size is not applied; the width is set on
        // the window further down instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_tip, null);
        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("我的夺宝号码");
        ((TextView) view.findViewById(R.id.tv_content)).setText(codes);
        TextView close = view.findViewById(R.id.tv_cancel);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        // Gone rather than invisible, so the hidden button takes no space beside the close button.
        view.findViewById(R.id.tv_action).setVisibility(View.GONE);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Screen width minus 60 dp, e.g. a 1080 px screen at density 3 gives 1080 − 180 = 900 px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The changed attributes are written back before show, so the dialog opens at the final
        // width.
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}
