package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The header row of the switch game list (it shows the user's remaining points).
 */
public class Switch_game_top_bean {
}
