package com.quasanex.app.huov7.model;

/**
 * One gift the user has received, a row of the "my gifts" list. Its provider
 * (MineGiftViewProvider) reads its fields; none are read elsewhere yet.
 */
public class MygiftListBean {
}
