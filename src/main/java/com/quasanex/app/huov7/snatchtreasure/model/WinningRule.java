package com.quasanex.app.huov7.snatchtreasure.model;

/** The single row of the winning-rule tab (shown by WinningRuleProvider). */
public class WinningRule {
}
