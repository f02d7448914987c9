/*
 * Shows a modal dialog that lists accounts in a grid, lets the user pick one account that has not
 * been taken, and reports the chosen account id to a ConfirmDialogListener. show() closes any
 * earlier dialog, resets the selection, and wires up the grid adapter, the close button and the
 * confirm button. The item-click handler and the confirm button share selectedId, where -1 means
 * nothing is picked. Confirm calls the listener only when selectedId holds a real id, and then
 * dismisses the dialog.
 */
package com.quasanex.app.huov7.coupon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.coupon.adapter.ConponAccountGirdViewAdapter;
import com.quasanex.app.huov7.feedback.ui.TabGridView;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;
import com.game.sdk.log.T;

import java.util.ArrayList;
import java.util.List;

public class DialogConponGetAccount {
    private Dialog dialog;
    /**
     * Id of the account picked right now, or -1 when none is picked; the confirm button will not
     * proceed while it is -1.
     */
    private int selectedId=-1;
    ConponAccountGirdViewAdapter adapter;
    List<GiftAccount_grid_bean> accountList = new ArrayList<>();

    /**
     * Each call replaces the previous dialog instead of opening a second one. The passed list is
     * kept by reference, and its rows' status flags are changed in place as the user taps.
     */
    public void show(final Context context, List<GiftAccount_grid_bean> accountList, final ConfirmDialogListener listener) {
        dismiss();
        selectedId=-1;
        this.accountList=accountList;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conpon_get_account, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TabGridView gvList = (TabGridView) view.findViewById(R.id.gv_list);
        gvList.setAdapter(adapter = new ConponAccountGirdViewAdapter(context,
                this.accountList, new ConponAccountGirdViewAdapter.ItemClickLisener() {
            @Override
            public void onItemClick(int position) {

                // Walks every row so that only the tapped row can be marked and every other row is
                // unmarked, which gives single selection; for example, tapping row 2 of 4 clears
                // rows 0, 1 and 3.
                for (int j = 0; j < DialogConponGetAccount.this.accountList.size(); j++) {
                    if (position == j) {

                        // A row with isIs_get() == 1 cannot be chosen; it shows a toast, its
                        // status stays as it was, and selectedId is cleared with the other rows.
                        if (DialogConponGetAccount.this.accountList.get(position).isIs_get() == 1) {
                            T.show(context,"\u8be5\u5c0f\u53f7\u5df2\u9886\u53d6");
                            selectedId=-1;
                        } else {
                            DialogConponGetAccount.this.accountList.get(position).setStatus(true);
                            selectedId=DialogConponGetAccount.this.accountList.get(position).getId();
                        }
                    } else {
                        DialogConponGetAccount.this.accountList.get(j).setStatus(false);
                    }
                }
                // Redraws the grid so the changed status flags show.
                adapter.notifyDataSetChanged();
            }
        }));
        LinearLayout llClose=view.findViewById(R.id.ll_close);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvOk=view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and keeps the dialog open when no pickable row has been chosen.
                if (-1 == selectedId){
                    T.show(context,"\u8bf7\u9009\u62e9\u5c0f\u53f7");
                    return;
                }
                listener.onAccountSelected(selectedId);
                dismiss();
            }
        });
        //自定义宽高
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // Dialog width is the screen width minus 60 dp, and the height follows the content.
        params.width =
                BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Tapping outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Does nothing if show() has never run. Otherwise it closes the current dialog; the close
     * button, confirm and each new show() call rely on this.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the id of the chosen account, and only after the user confirms a pickable row.
     */
    public interface ConfirmDialogListener {
        void onAccountSelected(int account);
    }

}
