package com.quasanex.app.huov7.task.model;

/**
 * Posted after a task was reset, so the achievement list reloads.
 */
public class AchievementTaskEvent {
}
