package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A privilege in the grid of the honor VIP center: its name, the lowest level that may use it,
 * and the badge shown on it (show / badgeDes, set by the center page from the server's flags).
 *
 * The list order is the one the center page reads by position (0 upgrade award, 1 birthday gift,
 * 4 weekend gift, 5 double card, 6 coupons, 7 new-game rebate, 8 daily lottery). The levels are
 * a placeholder for the server's real ones.
 */
public class HonorVipPrivilegeIconBean {

    private final String name;
    /**
     * Only 半价代金券 (position 6) needs more than level 1; it needs level 5.
     */
    private final int needMinLevel;
    private boolean show;
    /**
     * Null until the centre page sets it.
     */
    private String badgeDes;

    public HonorVipPrivilegeIconBean(String name, int needMinLevel) {
        this.name = name;
        this.needMinLevel = needMinLevel;
    }

    public String getName() {
        return name;
    }

    public int getNeedMinLevel() {
        return needMinLevel;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getBadgeDes() {
        return badgeDes;
    }

    public void setBadgeDes(String badgeDes) {
        this.badgeDes = badgeDes;
    }

    /** A new list on each call, so one page's badges never leak into another's. */
    public static List<HonorVipPrivilegeIconBean> getList() {
        // Position is the contract. An entry inserted in the middle shifts the indexes the centre
        // page and the detail pages use.
        List<HonorVipPrivilegeIconBean> list = new ArrayList<>();
        list.add(new HonorVipPrivilegeIconBean("升级奖励", 1));
        list.add(new HonorVipPrivilegeIconBean("生日礼包", 1));
        list.add(new HonorVipPrivilegeIconBean("专属客服", 1));
        list.add(new HonorVipPrivilegeIconBean("游戏道具", 1));
        list.add(new HonorVipPrivilegeIconBean("周末礼包", 1));
        list.add(new HonorVipPrivilegeIconBean("双倍卡", 1));
        list.add(new HonorVipPrivilegeIconBean("半价代金券", 5));
        list.add(new HonorVipPrivilegeIconBean("新游返利", 1));
        list.add(new HonorVipPrivilegeIconBean("每日抽奖", 1));
        return list;
    }
}
