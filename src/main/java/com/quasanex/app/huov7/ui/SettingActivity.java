/*
 * Shows one switch, a checkbox that reads its start state from SP under JUST_WIFI (false when
 * never set) and writes every change back; the title's left icon closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.welvivex.log.SP;

/** The app's settings: whether games are downloaded over Wi-Fi only (kept in SP as JUST_WIFI). */
public class SettingActivity extends ImmerseActivity {
    /** SP key: true when downloads wait for Wi-Fi. */
    public static final String JUST_WIFI = "just_wifi_download";

    /**
     * Starts the screen from any context; the intent carries no extras, since the screen reads all
     * it needs from SP.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_titleName)).setText("设置");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CheckBox justWifi = findViewById(R.id.cb_just_wifi);
        // The state is set before the listener is attached, so loading it does not write the same
        // value back.
        justWifi.setChecked(SP.getBoolean(JUST_WIFI, false));
        justWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() writes in the background; the checkbox already shows the new state, so
                // nothing waits for the write.
                SP.putBoolean(JUST_WIFI, isChecked).apply();
            }
        });
    }
}
