package com.quasanex.hlrefresh.test;

/** A row with no data, shown by TestItemViewProvider. */
public class TestItem {
}
