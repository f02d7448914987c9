package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * Posted when small accounts were recycled; the recycle and user center screens reload.
 */
public class RecycleSmallAccountEvent {
}
