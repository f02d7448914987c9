/*
 * Shows a modal dialog for editing one line of text, here a nickname, and hands the accepted text
 * to a caller-supplied listener. Tapping OK checks the trimmed input in order: it must not be
 * empty, it must pass CommonUtil.isValidText, and its CommonUtil.getTextLength must fall between 4
 * and 16. Only one dialog is held at a time, in the dialog field shared by showDialog and
 * dismissDialog.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.log.T;

public class UpdateTextDialogUtil {
    /**
     * The dialog currently shown, or null before the first showDialog call; it is replaced on each
     * showDialog call.
     */
    private Dialog dialog;

    /**
     * 展示对话框
     */
    public void showDialog(final Context context, String title, String initContent, final UpdateTextDialogListener listener) {
        // Closes any dialog left from an earlier call before the field is overwritten.
        dismissDialog();

        View content = LayoutInflater.from(context).inflate(R.layout.dialog_update_text,
                null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(content);
        TextView dialog_cancel = (TextView) content.findViewById(R.id.dialog_cancel);
        TextView dialog_ok = (TextView) content.findViewById(R.id.dialog_ok);
        TextView tvTitle = content.findViewById(R.id.tv_title);
        final EditText et_content = content.findViewById(com.jisheng.yxq.R.id.et_content);
        tvTitle.setText(title);
        et_content.setText(initContent);
        // Places the cursor after the prefilled text, so initContent must be non-null.
        et_content.setSelection(initContent.length());
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickname = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    T.show(context, "请填写昵称");
                    return;
                }
                if (!CommonUtil.isValidText(nickname)) {
                    T.show(context, "昵称含有非法字符，请重新输入");
                    return;
                }
                // A length of 3 shows the too-short toast, 16 is accepted, and 17 shows the
                // over-limit toast.
                int length = CommonUtil.getTextLength(nickname);
                if(length < 4){
                    T.show(context, "昵称长度过短");
                } else if(length > 16){
                    T.show(context, "昵称长度超过16位限制(中文及全角算二位，其他算一位)");
                } else {
                    if (null != listener) {
                        // The listener receives the raw text, not the trimmed value that was
                        // validated.
                        listener.onConfirm(et_content.getText().toString());
                        dismissDialog();
                    }
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The width is the screen width minus 70 dp; if 70 dp converts to 210 px, a 1080 px wide
        // screen gives an 870 px wide dialog.
        lp.width = BaseAppUtil.getScreenWidth(context)- BaseAppUtil.dpToPx(context,70.0F);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    //对话框监听事件
    public interface UpdateTextDialogListener {
        void onConfirm(String str);
    }
}
