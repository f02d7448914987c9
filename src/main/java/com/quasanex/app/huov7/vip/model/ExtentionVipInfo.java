package com.quasanex.app.huov7.vip.model;

/**
 * The user's VIP state. Minimal form, only the type UserInfoResultBean needs; the full bean
 * belongs to the vip area models.
 */
public class ExtentionVipInfo {
}
