/*
 * Shows a confirmation dialog for resetting a task and, on confirm, runs a two-step server
 * exchange: a reset check followed, only if allowed, by the reset itself. showDialog must run
 * first, because it stores the context and task id that both requests read, and it builds the
 * dialog that later steps dismiss. When the check refuses, the remaining wait is shown as a toast
 * and the dialog stays open. When the reset returns status 2, an AchievementTaskEvent is posted on
 * the default EventBus so subscribers can refresh; any reset reply or reset failure closes the
 * dialog.
 */
package com.quasanex.app.huov7.task.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.AchievementTaskEvent;
import com.quasanex.app.huov7.task.model.CheckResetBean;
import com.quasanex.app.huov7.task.model.CheckResetResultBean;
import com.quasanex.app.huov7.task.model.ResetResultBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import org.greenrobot.eventbus.EventBus;

public class ResetMisstion_dialog {
    /**
     * Replaced on each showDialog call; null until the first call, which dismissDialog tolerates.
     */
    private Dialog dialog;
    private Context context;
    private String taskId;


    /**
     * First step after the confirm tap; both requests send the same CheckResetBean body built from
     * taskId.
     */
    private void checkResetEligibility() {
        CheckResetBean bean = new CheckResetBean(taskId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // Handling is done in the three-argument onDataSuccess; the one-argument overload is left
        // empty.
        HttpCallbackDecode<CheckResetResultBean> checkResetResultListener = new HttpCallbackDecode<CheckResetResultBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(CheckResetResultBean data, String s, String msg) {
                super.onDataSuccess(data, s, msg);
                L.debug("重置任务前置检查" + data);
                if (data != null) {
                    if (data.isCanReset()) {//可以重置
                        requestReset();
                    } else {
                        // remainTime is multiplied by 1000L, so the math runs in long
                        // milliseconds. Example: 5400 gives 5,400,000 ms, so hour = 1 and minu =
                        // (5,400,000 - 3,600,000) / 60,000 = 30, shown as 1 hour 30 minutes.
                        long hour = data.getRemainTime() * 1000L / (1000 * 60 * 60);//获取小时数
                        long minu = (data.getRemainTime() * 1000L - hour * 1000 * 60 * 60) / (1000 * 60);//获取分钟数
                        String endTime;
                        if (hour != 0) {//有小时数
                            endTime = "重置时间还需:" + hour + "小时" + minu + "分";
                        } else if (minu != 0) {//无小时数有分钟
                            endTime = "重置时间还需:" + minu + "分";
                        } else {//无小时数无分钟
                            // Reached when less than a full minute remains, e.g. 30 gives hour 0
                            // and minu 0, so the text is rounded up to one minute instead of
                            // showing zero.
                            endTime = "重置时间还需:1分钟";
                        }
                        T.show(context, endTime);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error("ResetMisstion_dialog", code + " " + msg);
                T.show(context, msg);
            }

            @Override
            public void onDataSuccess(CheckResetResultBean data) {

            }
        };
        // The listener's own loading display is switched off, so the only user feedback comes from
        // the toasts in this class.
        checkResetResultListener.setShowTs(false);
        checkResetResultListener.setLoadingCancel(false);
        checkResetResultListener.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("task/resetCheck"), httpParamsBuild.getHttpParams(), checkResetResultListener);
    }

    private void requestReset() {
        CheckResetBean bean = new CheckResetBean(taskId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResetResultBean> checkResetResultListener = new HttpCallbackDecode<ResetResultBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(ResetResultBean data, String s, String msg) {
                super.onDataSuccess(data, s, msg);
                if (data != null) {
                    // Only status 2 counts as success and triggers the event; any other status
                    // shows the server's message instead.
                    if (data.getStatus() == 2) {
                        EventBus.getDefault().post(new AchievementTaskEvent());
                        T.show(context, "重置成功");
                        dismissDialog();
                    } else {
                        // Appending an empty string turns a null message into the text "null"
                        // rather than passing null to the toast.
                        T.show(context, data.getMsg() + "");
                        dismissDialog();
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error("ResetMisstion_dialog", code + " " + msg);
                // Unlike a failed check, a failed reset also closes the dialog.
                T.show(context, msg);
                dismissDialog();
            }

            @Override
            public void onDataSuccess(ResetResultBean data) {

            }
        };
        checkResetResultListener.setShowTs(false);
        checkResetResultListener.setLoadingCancel(false);
        checkResetResultListener.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("task/reset"), httpParamsBuild.getHttpParams(), checkResetResultListener);
    }

    public void showDialog(final Context context, String activityId, String res) {
        // Closes any dialog still open from an earlier call before the field is overwritten, so
        // repeated calls do not leave an orphaned window.
        dismissDialog();
        taskId = activityId;
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_reset_vip, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView_Check = (TextView) dialogView.findViewById(R.id.dialog_check);
        TextView textView_Cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
        TextView textView_title = (TextView) dialogView.findViewById(R.id.tv_title);
        textView_title.setText(res);
        textView_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too soon after a previous one are ignored, which keeps a double
                // tap from sending the check request twice.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                dismissDialog();
            }
        });

        textView_Check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                checkResetEligibility();

            }
        });

        //dialog显示
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the dialog span the screen width minus 30 dp, with height following its content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
    }
}
