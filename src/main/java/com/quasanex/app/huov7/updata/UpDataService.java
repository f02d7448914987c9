/*
 * Each start queues one upload run on a single worker thread and returns at once. The run reads
 * the stored events batch by batch, reports each one by its event type and deletes it, until a
 * query returns nothing. It then asks to stop for that start's id. On Android O and later the
 * service also creates a minimum-importance channel and enters the foreground before queuing.
 */
package com.quasanex.app.huov7.updata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.game.sdk.db.impl.MediaDataDao;
import com.game.sdk.log.L;
import com.quasanex.app.huov7.model.MediaDataDbBean;
import com.quasanex.app.huov7.updata.mediachannel.MediaDataEvent;
import com.quasanex.app.huov7.updata.mediachannel.PaymentDataBean;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads, in the background, the media-channel events waiting in MediaDataDao (login, register,
 * payment) through ZyxMetricContext, 20 at a time, deleting each once reported; then stops. It
 * runs in the foreground (a quiet notification) while it works, as it is started at app start
 * ("isAppStart").
 */
public class UpDataService extends Service {
    private static final String TAG = "UpDataService";
    private static final String CHANNEL_ID = "updata";
    /**
     * With a single worker thread, runs from several starts execute one after another and never
     * read the same rows at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "数据同步",
                    NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentTitle("正在同步数据")
                    .build());
        }
        // The flag is only logged; it does not change what the run does.
        boolean isAppStart = intent != null && intent.getBooleanExtra("isAppStart", false);
        L.log(TAG, "upload, isAppStart = " + isAppStart);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    upload();
                } catch (Exception e) {
                    L.log(TAG, "upload failed: " + e);
                }
                // stopSelf with this start id stops the service only if no later start has
                // arrived, so a newer queued run still gets to finish.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void upload() {
        MediaDataDao dao = MediaDataDao.getInstance(this);
        ZyxMetricContext metric = ZyxMetricContext.getInstance(this);
        List<MediaDataDbBean> batch;
        // Each pass queries again after deleting the previous batch. For example, 45 stored rows
        // go in batches of 20, 20 and 5, then an empty query ends the loop.
        while (!(batch = dao.queryByLimit(20)).isEmpty()) {
            for (MediaDataDbBean bean : batch) {
                int eventType = bean.getEventType();
                if (eventType == MediaDataEvent.LOGIN.getType()) {
                    metric.metricLogin(bean.getUserType());
                } else if (eventType == MediaDataEvent.REGISTER.getType()) {
                    metric.metricRegister(bean.getUserType());
                } else if (eventType == MediaDataEvent.PAYMENT.getType()) {
                    metric.metricPayment(PaymentDataBean.buildPaymentDataBean(bean.getPayChannel(),
                            String.valueOf(bean.getMoney()), ""));
                }
                // Each row is deleted whatever its type, so a row with an unknown event type is
                // dropped without being reported.
                dao.delete(bean);
            }
        }
    }

    @Override
    public void onDestroy() {
        // shutdown lets a run already queued finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
