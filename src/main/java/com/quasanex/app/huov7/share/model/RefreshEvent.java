package com.quasanex.app.huov7.share.model;

/** Asks the rebate game list to reload. */
public class RefreshEvent {
}
