package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.down.BaseGameDownModel;

/**
 * A view that shows a game's download button: GameViewUtil reads the game to download (or pause,
 * or install) from it.
 */
public interface IGameLayout {
    BaseGameDownModel getBaseGameDownModel();
}
