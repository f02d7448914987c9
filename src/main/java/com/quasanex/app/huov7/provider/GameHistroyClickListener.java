package com.quasanex.app.huov7.provider;

import android.view.View;

import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.model.GameHistroyActivityBean;

/**
 * A past activity row of a game: a tap opens the activity's detail page.
 */
public class GameHistroyClickListener implements View.OnClickListener {
    private final GameHistroyActivityBean activity;

    public GameHistroyClickListener(GameHistroyActivityBean activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The detail page takes the activity id as a string.
        Game_apply_detial_Activity.start(v.getContext(), String.valueOf(activity.getId()));
    }
}
