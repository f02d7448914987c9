// Stand-in for Tencent stat's StatService (com.tencent.stat): analytics events. Nothing is sent.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public class StatService {
    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void trackCustomKVEvent(Context context, String event, Properties properties) {
    }
}
