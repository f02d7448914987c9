package com.quasanex.app.huov7.updata.mediachannel;

import android.content.Context;

import com.baidu.mobads.action.BaiduAction;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.qq.gdt.action.GDTAction;
import com.quasanex.app.huov7.model.MediaChannelEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media-channel reporting: login, register and payment go to the ad networks' action SDKs (GDT
 * and Baidu), each with the common parameters (the app's channel). initChannel names further
 * channels to report to; their SDKs are not part of this app, so they are only logged.
 */
public class ZyxMetricContext {
    private static final String TAG = "ZyxMetricContext";
    private static ZyxMetricContext instance;

    private Context context;
    private final JSONObject commonParams = new JSONObject();
    private final Set<MediaChannelEnum> channels = EnumSet.noneOf(MediaChannelEnum.class);
    private long launchTime;

    /**
     * One shared instance. The no-argument form keeps whatever context was set before.
     */
    public static synchronized ZyxMetricContext getInstance() {
        if (instance == null) {
            instance = new ZyxMetricContext();
        }
        return instance;
    }

    public static synchronized ZyxMetricContext getInstance(Context context) {
        ZyxMetricContext metric = getInstance();
        if (context != null) {
            // Each call with a context replaces the stored one. The application context keeps an
            // Activity from being held.
            metric.context = context.getApplicationContext();
        }
        return metric;
    }

    /** Takes the common parameters of every report: the app's channel (agent). */
    public ZyxMetricContext initParams() {
        put(commonParams, "agent", SdkConstant.HS_AGENT);
        return this;
    }

    /** Checks that a context was given (getInstance(Context)); reports need none, it is logged. */
    public ZyxMetricContext initContext() {
        L.log(TAG, "context " + (context == null ? "missing" : context.getPackageName()));
        return this;
    }

    /** Further channels to report to, besides GDT and Baidu. */
    public void initChannel(MediaChannelEnum... mediaChannels) {
        for (MediaChannelEnum channel : mediaChannels) {
            channels.add(channel);
        }
    }

    public static void onLaunchApp(Context context) {
        ZyxMetricContext metric = getInstance(context);
        // The launch time only feeds the duration logged by onExitApp.
        metric.launchTime = System.currentTimeMillis();
        metric.logOtherChannels("launch");
    }

    public static void onExitApp(Context context) {
        ZyxMetricContext metric = getInstance(context);
        // A launch time of 0 means onLaunchApp never ran, and 0 s is logged. Integer seconds:
        // launch at 10,000 ms and exit at 75,500 ms gives 65 s.
        long seconds = metric.launchTime == 0 ? 0 : (System.currentTimeMillis() - metric.launchTime) / 1000;
        metric.logOtherChannels("exit after " + seconds + "s");
    }

    /** userType: how the user logged in, e.g. "mobile". */
    public void metricLogin(String userType) {
        JSONObject params = params();
        put(params, "user_type", userType);
        report("LOGIN", params);
    }

    public void metricRegister(String userType) {
        JSONObject params = params();
        put(params, "user_type", userType);
        report("REGISTER", params);
    }

    public void metricPayment(PaymentDataBean payment) {
        JSONObject params = params();
        put(params, "value", payment.getMoney());
        put(params, "pay_channel", payment.getPayChannel());
        put(params, "order_id", payment.getOrderId());
        report("PURCHASE", params);
    }

    private void report(String action, JSONObject params) {
        // Both SDKs always get the same action and parameters. The extra channels are only logged.
        GDTAction.logAction(action, params);
        BaiduAction.logAction(action, params);
        logOtherChannels(action + " " + params);
    }

    private void logOtherChannels(String what) {
        for (MediaChannelEnum channel : channels) {
            L.log(TAG, channel.getMediaName() + ": " + what + " (no SDK of this channel in the app)");
        }
    }

    private JSONObject params() {
        try {
            // Copies commonParams through its JSON text. Per-report keys then go into the copy and
            // never into the shared common parameters. If the copy fails, the report goes out
            // without the common parameters.
            return new JSONObject(commonParams.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void put(JSONObject json, String key, String value) {
        try {
            // Null is sent as an empty string, so the key is always present.
            json.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            L.log(TAG, e.toString());
        }
    }
}
