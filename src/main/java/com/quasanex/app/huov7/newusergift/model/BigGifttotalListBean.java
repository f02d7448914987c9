package com.quasanex.app.huov7.newusergift.model;

/** A total task of the big gift (shown by NewUserBigGiftMoreMissionAdapter): a daily task's fields. */
public class BigGifttotalListBean extends BigGiftdayListBean {
}
