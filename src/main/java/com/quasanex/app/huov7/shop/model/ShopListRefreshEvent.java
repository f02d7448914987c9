package com.quasanex.app.huov7.shop.model;

/**
 * Posted after a goods was added, edited or (un)favourited; the goods lists reload.
 */
public class ShopListRefreshEvent {
}
