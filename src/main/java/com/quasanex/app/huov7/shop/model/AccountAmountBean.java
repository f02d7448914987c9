package com.quasanex.app.huov7.shop.model;

/**
 * The answer of deal/account/transferPtb. The caller only needs the success itself and reads no
 * field of it.
 */
public class AccountAmountBean {
}
