package com.quasanex.app.huov7.task.model;

/**
 * Asks the newbie task screen to open WeChat.
 */
public class OpenWechatEvent {
}
