package com.quasanex.app.huov7.newusergift.model;

/** A daily task of the big gift (shown by NewUserBigGiftMissionAdapter). */
public class BigGiftdayListBean {
}
