package com.quasanex.app.huov7.provider;

import android.view.View;

import com.quasanex.app.huov7.model.StartServerGame;
import com.quasanex.app.huov7.ui.GameDetailActivity;

/**
 * A start-server row's game: a tap opens the game's detail page.
 */
public class OnBindClickListener implements View.OnClickListener {
    private final StartServerGame game;

    public OnBindClickListener(StartServerGame game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // The detail page takes the game id as text, so the numeric id is turned into a string
        // here.
        GameDetailActivity.start(v.getContext(), String.valueOf(game.getGameId()));
    }
}
