package com.quasanex.app.huov7.task.model;

/**
 * Posted when the user's score changed.
 */
public class UpdateScoreEvent {
}
