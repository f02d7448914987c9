package com.quasanex.app.huov7.task.model;

/**
 * Posted after a week or month sign-in award, so the sign-in screen reloads.
 */
public class WeekAndMonthSignEvent {
}
