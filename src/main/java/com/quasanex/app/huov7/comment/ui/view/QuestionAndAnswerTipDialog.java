package com.quasanex.app.huov7.comment.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class QuestionAndAnswerTipDialog extends Dialog {


    /**
     * The layout and window size are set up here, so the dialog only needs show() afterwards.
     */
    public QuestionAndAnswerTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.consult_tip_dialog, null);
        setContentView(inflate);
        ((TextView) inflate.findViewById(R.id.tv_i_know)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Dialog width: screen width minus 60dp of side margins
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen, where dpToPx returns 180 for 60dp, gives a dialog
        // 900 px wide.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        // A tap outside the dialog or the back key closes it, like the button does.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

}
