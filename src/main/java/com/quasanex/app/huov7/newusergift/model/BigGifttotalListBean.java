package com.quasanex.app.huov7.newusergift.model;

/** A total task of the big gift (shown by NewUserBigGiftMoreMissionAdapter). */
public class BigGifttotalListBean {
}
