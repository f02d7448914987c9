package com.quasanex.app.huov7.game_activites.model;

/**
 * Posted after an activity application was submitted, so the list of activities reloads.
 */
public class ApplyListUpdateEvent {
}
