package com.quasanex.app.huov7.shop.model;

/**
 * Posted after a small account was put up for sale or edited; my sell list reloads.
 */
public class SellSmallAccountSuccessEvent {
}
