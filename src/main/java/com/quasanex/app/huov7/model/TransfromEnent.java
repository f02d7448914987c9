package com.quasanex.app.huov7.model;

/** Posted after an amount was transferred: screens showing the balance refresh. */
public class TransfromEnent {
}
