package com.quasanex.app.huov7.model;

/**
 * One official news entry of a game, a row of the comment tab's news block. Its provider
 * (OfficialNewsProvider) reads its fields; none are read elsewhere yet.
 */
public class OfficialNewsBean {
}
