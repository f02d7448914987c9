package com.quasanex.app.huov7.honor_vip.model;

/**
 * Asks the birthday welfare page to reload.
 */
public class UpdateBirthdayEvent {
}
