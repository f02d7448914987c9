package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.RankFragment;

/** The game ranks (the home page's rank tab) on a screen of their own, opened on one rank. */
public class NewGameActivity extends ImmerseActivity {
    /** position: the rank it opens on (0 download, 1 hot, 2 new games). */
    public static void start(Context context, int position) {
        // onCreate reads "position" back and uses 0 when it is absent.
        context.startActivity(new Intent(context, NewGameActivity.class).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comm_container);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("排行榜");
        // On recreation the fragment manager restores the RankFragment already added, so adding it
        // again would stack a second one in fl_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, RankFragment.newInstance(getIntent().getIntExtra("position", 0)))
                    .commit();
        }
    }
}
