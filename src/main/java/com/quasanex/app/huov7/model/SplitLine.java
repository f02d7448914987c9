package com.quasanex.app.huov7.model;

/** A divider row between the blocks of a list; it carries no data. */
public class SplitLine {
}
