package com.quasanex.app.huov7.task.model;

/**
 * A daily task. Minimal form written for the VIP beans, which hold a list of it; its members come
 * with the other task beans.
 */
public class DailyTaskBean {
}
