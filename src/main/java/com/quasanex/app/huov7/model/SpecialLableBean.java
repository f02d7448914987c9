package com.quasanex.app.huov7.model;

/**
 * A label of a game in a topic grid. Its adapter (TagSpecialGirdAdapter) reads its fields; none
 * are read elsewhere yet.
 */
public class SpecialLableBean {
}
