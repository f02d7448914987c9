/*
 * Wraps the server's list of activities the user may apply for, read through one getter.
 */
package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * Answer of game/memActivityListCouldApply.
 */
public class Game_Apply_list_model {
    private List<Game_Apply_list_Bean> list;

    public List<Game_Apply_list_Bean> getList() {
        return list;
    }
}
