// Stand-in for Umeng push's PushAgent (com.umeng.message). The served Umeng jars fail the JVM's
// bytecode verifier (VerifyError), so they cannot run under Robolectric. No push service is reached.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    /** Counts the app's start for push statistics; nothing is sent here. */
    public void onAppStart() {
    }
}
