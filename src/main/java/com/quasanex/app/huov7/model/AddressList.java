package com.quasanex.app.huov7.model;

/** The answer of user/portrait/update; the caller reads nothing from it. */
public class AddressList {

}
