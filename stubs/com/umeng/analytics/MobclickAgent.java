// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics). The served Umeng jars fail the
// JVM's bytecode verifier (VerifyError), so they cannot run under Robolectric. Nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }
}
