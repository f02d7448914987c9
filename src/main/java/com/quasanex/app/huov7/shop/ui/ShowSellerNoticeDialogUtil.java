/*
 * Builds and shows the seller notice as a full-screen dialog that cannot be cancelled. One
 * instance holds at most one dialog, because showDialog dismisses the previous one before creating
 * a new one. A checkbox changes the confirm button's look, and until it is ticked a tap on confirm
 * only shows a toast. Cancel closes the dialog and also finishes the host activity. The notice
 * text is filled with the rate and the minimum fee in the same way as SellerNoticeActivity.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.welvivex.log.T;

public class ShowSellerNoticeDialogUtil {
    /**
     * The dialog most recently created by showDialog; it stays set after dismissal, so
     * dismissDialog may be called on a dialog that is already closed.
     */
    private Dialog dialog;

    public ShowSellerNoticeDialogUtil() {
        new Handler();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 显示卖家须知弹窗
     */
    public void showDialog(final Activity activity, int type, String sell_cost_rate, String sell_cost_least,String TAG, String xhao){
        // Dismissing before the field is reassigned keeps an older dialog from staying on screen
        // with no reference left to close it.
        dismissDialog();
        final View view = LayoutInflater.from(activity).inflate(R.layout.seller_notice_dialog_layout, null);
        dialog = new Dialog(activity, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(view);
        final CheckBox cb_read=view.findViewById(R.id.cb_read);
        TextView tv_cancel = view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        tv_cancel.setText(type==0?"放弃出售":"放弃修改");
        final TextView tv_sell = view.findViewById(R.id.tv_sell);
        tv_sell.setText(type==0?"确定出售":"确定修改");
        LinearLayout ll_container = view.findViewById(R.id.ll_container);
        cb_read.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked gives the confirm background and white text, and unchecked gives the
                // cancel background and gray text; until the first toggle, the layout's own
                // styling applies.
                tv_sell.setBackgroundResource(isChecked?R.drawable.confirm_sell_bt_bg:R.drawable.cancle_sell_bt_bg);
                tv_sell.setTextColor(isChecked?activity.getResources().getColor(R.color.white):activity.getResources().getColor(R.color.color_gray_b2b2b2));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Cancelling leaves the whole screen, not just the dialog, because the
                    // activity is finished as well.
                    dismissDialog();
                    activity.finish();
            }
        });
        tv_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is blocked with a toast until the box is ticked; once it is ticked, the
                // tap dismisses the dialog.
                if(!cb_read.isChecked()){
                    T.show(v.getContext(),"请仔细阅读卖家须知，并勾选");
                    return;
                }
                dismissDialog();

            }
        });

        TextView tv_notice = view.findViewById(R.id.tv_notice);
        String content = tv_notice.getText().toString().trim();
        content = String.format(content, sell_cost_rate + "%", sell_cost_least);
        // Long notice text scrolls inside the TextView instead of being cut off.
        tv_notice.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_notice.setText(content);
        Window win = this.dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Both dimensions are set to MATCH_PARENT after setContentView so the dialog window fills
        // the screen.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height =LinearLayout.LayoutParams.MATCH_PARENT;

        win.setAttributes(lp);
        int navBarHeight = PhoneUtil.getNavigationBarHeight(activity);
        boolean show = PhoneUtil.hasNavigationBar(activity);
        // The container's params are edited in place before show, so the first layout applies the
        // margin that lifts the buttons above a visible navigation bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
        if(show){
            linearParams.bottomMargin=navBarHeight;
        }


        // With both switches off, neither an outside touch nor the back key closes the dialog, so
        // it ends only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }


    public interface Listener {
    }


}
