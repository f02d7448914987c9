// Stand-in for Tencent stat's StatConfig (com.tencent.stat): analytics settings. Nothing is sent.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static void setDebugEnable(boolean enable) {
    }

    public static void setInstallChannel(Context context, String channel) {
    }
}
