package com.quasanex.app.huov7.game_activites.model;

/**
 * Answer of game/activityApplyCheck.
 */
public class Game_Apply_check_response_bean {
    /**
     * Any other value, including 0 for a missing field, means the user may not apply.
     */
    private int status; // 1: the user may apply

    public int getStatus() {
        return status;
    }
}
