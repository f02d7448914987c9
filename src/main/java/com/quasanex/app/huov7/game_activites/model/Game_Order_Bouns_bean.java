package com.quasanex.app.huov7.game_activites.model;

/**
 * One reward stage of an application's detail (the stage list adapter reads the fields).
 */
public class Game_Order_Bouns_bean {
}
