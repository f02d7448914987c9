package com.quasanex.app.huov7.task.model;

/**
 * Posted when a daily task may have been done, so task and score views reload.
 */
public class DailyTaskEvent {
}
