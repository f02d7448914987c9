package com.quasanex.app.huov7.model;

/** Posted when a payment has finished: the screens showing orders reload. */
public class PayResultEvent {
}
