/*
 * Answers an "is running" broadcast from the SDK with a reply broadcast carrying
 * appIsRunning=true, then may start a background report of stored media events. A static flag
 * shared through SdkConstant gates the report: it is cleared before the upload starts and set back
 * to true on the main looper 5 seconds later, so triggers inside that window skip the upload. The
 * upload reads up to 20 rows from MediaDataDao and forwards each to ZyxMetricContext as a login,
 * register or payment metric by event type. Each row is deleted after it is handled.
 */
package com.quasanex.app.huov7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MediaDataDbBean;
import com.quasanex.app.huov7.updata.mediachannel.MediaDataEvent;
import com.quasanex.app.huov7.updata.mediachannel.PaymentDataBean;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;
import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.MediaDataDao;
import com.game.sdk.log.L;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * 监听SDK过来的广播
 */
public class AppIsRunningReceiver extends BroadcastReceiver {
    public static String ISRUNNING_ACTION= "com.zaoyx.isrunning";
    private String TAG = AppIsRunningReceiver.class.getSimpleName();
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and no reply is sent for them.
        if (intent.getAction().equals(ISRUNNING_ACTION)){
            // The reply is sent on every matching broadcast, even when the upload is skipped.
            Intent intent1 = new Intent("com.zyx.appisrunning");
            L.log(TAG,"接收到了sdk发过来的广播");
            intent1.putExtra("appIsRunning",true);
            context.sendBroadcast(intent1);
            // The lock is this receiver instance, so the check-and-clear of the static flag is
            // atomic only for callers that share this same instance.
            synchronized (this){
                //此处用于控制，保证第三方在后台的时候，不会重复调用上报方法
                if(SdkConstant.isNeedStartService){
                    SdkConstant.isNeedStartService = false;
                    // The database reads and reporting run on a separate thread, off the main
                    // thread that runs onReceive.
                    Executors.newSingleThreadExecutor().execute(() -> uploadMediaData(context));
                    //5s后将SdkConstant变量赋值为true，保证上报操作执行完毕，才进行设置查询上报
                    new Handler(context.getMainLooper()).postDelayed(new Runnable(){
                        @Override
                        public void run() {
                            // Runs on the main looper 5000 ms after the upload was submitted,
                            // whether or not the upload has finished by then.
                            SdkConstant.isNeedStartService = true;
                            L.log(TAG,"执行了恢复值的操作");
                        }
                    }, 5000);
                }
            }

        }
    }
    /**
     * 将（用户数据、支付数据）每20条数据上报给第三方，然后删除数据表数据
     */
    private void uploadMediaData(Context context){
        try {
            // Without storage permission nothing is read or deleted, so the stored rows wait for a
            // later trigger.
            if (BaseAppUtil.hasStoragePermission(context)) {
                L.log(TAG, "有权限，执行了上报媒体数据操作");

                // At most 20 rows are handled per trigger; a backlog of 45 rows needs three
                // triggers at least 5 s apart to empty.
                List<MediaDataDbBean> mediaDataDbBeen = MediaDataDao.getInstance(context).queryByLimit(20);
                for (MediaDataDbBean mediaDataDbBean : mediaDataDbBeen) {
                    int eventType = mediaDataDbBean.getEventType();
                    // A row whose type matches none of the three branches is reported nowhere but
                    // is still deleted below.
                    if (eventType == MediaDataEvent.LOGIN.getType()) {
                        //上报登录事件
                        ZyxMetricContext.getInstance()
                                .metricLogin(mediaDataDbBean.getUserType());
                    } else if (eventType == MediaDataEvent.REGISTER.getType()) {
                        //上报注册事件
                        ZyxMetricContext.getInstance()
                                .metricRegister(mediaDataDbBean.getUserType());
                    } else if (eventType == MediaDataEvent.PAYMENT.getType()) {
                        //上报支付事件
                        PaymentDataBean paymentDataBean = PaymentDataBean.buildPaymentDataBean(
                                mediaDataDbBean.getPayChannel(),
                                String.valueOf(mediaDataDbBean.getMoney()),
                                "");
                        // The payment bean carries the pay channel, the money turned into a
                        // string, and an empty string as its third value.
                        ZyxMetricContext.getInstance().metricPayment(paymentDataBean);
                    }
                    // Deletion comes after the report call, so if a report throws, the loop stops
                    // in the catch and this row and the rest stay stored for the next trigger.
                    MediaDataDao.getInstance(context).delete(mediaDataDbBean);

                }
            } else {
                L.log(TAG,"没有权限，无法上报媒体数据");
            }
        }catch (Exception e){
            // Any exception, including one from the DAO, is logged and swallowed, so the receiver
            // never fails because of the upload.
            L.log(TAG,"上报媒体数据异常 e："+e.toString());
        }
    }
}
