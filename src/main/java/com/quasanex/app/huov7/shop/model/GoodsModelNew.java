package com.quasanex.app.huov7.shop.model;

/** Minimal form: only the type is needed here; the full bean belongs to another model list. */
public class GoodsModelNew {
}
