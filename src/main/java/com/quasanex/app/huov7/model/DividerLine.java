package com.quasanex.app.huov7.model;

/** A divider row of the home list. */
public class DividerLine {

}
