/*
 * Wraps the activity detail under a data field, read through getData.
 */
package com.quasanex.app.huov7.game_activites.model;

/**
 * Answer of game/gameActivityDetail.
 */
public class Game_apply_model {
    private Game_apply_detail_bean data;

    public Game_apply_detail_bean getData() {
        return data;
    }
}
