package com.quasanex.app.huov7.model;

/** Answer of an SMS send: its presence alone means the code was sent. */
public class SmsSendResultBean {
}
