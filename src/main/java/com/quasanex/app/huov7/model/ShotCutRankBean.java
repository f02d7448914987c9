package com.quasanex.app.huov7.model;

/** The row of shortcuts to the rank lists in the new-game tab; it carries no data. */
public class ShotCutRankBean {
}
