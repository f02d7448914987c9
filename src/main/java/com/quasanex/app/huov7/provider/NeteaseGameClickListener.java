package com.quasanex.app.huov7.provider;

import android.view.View;

import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.ui.GameDetailActivity;

/**
 * A game row's game: a tap opens the game's detail page.
 */
public class NeteaseGameClickListener implements View.OnClickListener {
    private final NewGameModel game;

    public NeteaseGameClickListener(NewGameModel game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // The detail page is opened by the game's id.
        GameDetailActivity.start(v.getContext(), game.getGameId());
    }
}
