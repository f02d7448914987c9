package com.quasanex.app.huov7.task.model;

/**
 * Posted after a newbie task's score was claimed.
 */
public class NewTaskGetScoreEvent {
}
