package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.NewGameFragment;

/** The new games (recommended, coming soon, first released) on a screen of their own. */
public class NewGameActivity extends ImmerseActivity {
    /** position: the caller's page index; this screen has the one page. */
    public static void start(Context context, int position) {
        context.startActivity(new Intent(context, NewGameActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comm_container);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("新游");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, NewGameFragment.newInstance())
                    .commit();
        }
    }
}
