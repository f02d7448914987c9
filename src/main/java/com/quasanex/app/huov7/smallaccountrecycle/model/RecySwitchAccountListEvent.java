package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * Posted after a switched account was redeemed; the switch record lists reload.
 */
public class RecySwitchAccountListEvent {
}
