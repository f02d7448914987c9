package com.quasanex.app.huov7.shop.model;

/**
 * Posted after the price of a goods was changed; the sell lists reload.
 */
public class EditGoodsPriceEvent {
}
