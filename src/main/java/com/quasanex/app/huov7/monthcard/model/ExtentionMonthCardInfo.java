package com.quasanex.app.huov7.monthcard.model;

/**
 * The user's month card state. Minimal form, only the type UserInfoResultBean needs; the full
 * bean belongs to the month card area models.
 */
public class ExtentionMonthCardInfo {
}
