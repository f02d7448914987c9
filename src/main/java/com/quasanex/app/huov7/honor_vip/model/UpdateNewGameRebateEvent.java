package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted after a new game rebate was taken, so the rebate list reloads.
 */
public class UpdateNewGameRebateEvent {
}
