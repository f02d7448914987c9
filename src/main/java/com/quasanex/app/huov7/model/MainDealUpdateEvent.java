package com.quasanex.app.huov7.model;

/** Asks the deal tab to reload. */
public class MainDealUpdateEvent {
}
