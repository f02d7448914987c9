package com.quasanex.app.huov7.model;

/**
 * An advertising image of the home page. Minimal form, only the type that RebateMsgResultBean,
 * TjAdText and TjAdTop need; the full bean belongs to the first model list.
 */
public class AdImage {
}
