package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.down.BaseGameDownModel;

/**
 * A view that shows one game and can hand GameViewUtil that game's download model.
 */
public interface IGameLayout {

    BaseGameDownModel getBaseGameDownModel();
}
