package com.quasanex.app.huov7.task.model;

/**
 * Posted when task data changed, so the task hall reloads.
 */
public class TaskHallUpdateEvent {
}
