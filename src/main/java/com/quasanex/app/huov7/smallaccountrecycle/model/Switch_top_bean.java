package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The header row of the switch record list.
 */
public class Switch_top_bean {
}
