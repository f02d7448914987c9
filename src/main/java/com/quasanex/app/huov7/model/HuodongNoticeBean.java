package com.quasanex.app.huov7.model;

/**
 * An activity notice. Minimal form written for the VIP beans, which hold lists of it; its members
 * come with the other com.quasanex.app.huov7.model beans.
 */
public class HuodongNoticeBean {
}
