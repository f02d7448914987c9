package com.quasanex.app.huov7.task.model;

/**
 * Posted when a newbie task may have been done, so the newbie task list reloads.
 */
public class NewTaskEvent {
}
