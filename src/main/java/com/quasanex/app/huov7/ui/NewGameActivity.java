package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.RankFragment;

/**
 * The game ranks on a page of their own (the home page's rank entry): the download, hot and new
 * game ranks of RankFragment under a title.
 */
public class NewGameActivity extends ImmerseActivity {

    /** position: the rank shown first; the rank page opens on the download rank (0). */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, NewGameActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_new_game);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("排行榜");
        if (savedInstanceState == null) {
            RankFragment fragment = RankFragment.newInstance();
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(com.quasanex.app.huov7.R.id.fl_new_game_content, fragment)
                    .commit();
        }
    }
}
