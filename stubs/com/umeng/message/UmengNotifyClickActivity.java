// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message): the screen a push
// notification opens; it hands the push's intent to onMessage. The served Umeng jars fail the JVM's
// bytecode verifier (VerifyError), so they cannot run under Robolectric.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("body")) onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("body")) onMessage(intent);
    }

    /** Receives a push message; its JSON is the intent's "body" extra. */
    public void onMessage(Intent intent) {
    }
}
