package com.quasanex.app.huov7.shop.model;

/**
 * A small account on sale. Minimal form, only the type TransactionDynamicResultBean needs; the
 * full bean belongs to the shop area models.
 */
public class GoodsModelNew {
}
