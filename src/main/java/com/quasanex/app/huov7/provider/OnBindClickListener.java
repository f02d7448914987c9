package com.quasanex.app.huov7.provider;

import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.model.StartServerGame;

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
        // as GameDetailActivity.start(context, gameId)
        Intent intent = new Intent();
        intent.setClassName(v.getContext(), "com.quasanex.app.huov7.ui.GameDetailActivity");
        intent.putExtra("gameId", String.valueOf(game.getGameId()));
        v.getContext().startActivity(intent);
    }
}
