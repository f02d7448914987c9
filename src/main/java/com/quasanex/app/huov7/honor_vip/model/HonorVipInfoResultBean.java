/*
 * Groups the centre's answer into four nested holders and two customer-service link strings, all
 * read through getters with no setters. The user's nickname and portrait sit in MemInfo, and the
 * level and honour figures sit in MemVipInfo. The per-privilege badge flags sit in
 * PrivilegeBadgeIsShow, and vipActivityInfo is kept as a VipActivityInfoBean.
 */
package com.quasanex.app.huov7.honor_vip.model;

/**
 * Answer of gloryVip/center: the user, the user's honour VIP state and the privileges to flag.
 * Which privileges have something to take.
 */
public class HonorVipInfoResultBean {
    private MemInfo memInfo;
    private MemVipInfo memVipInfo;
    private PrivilegeBadgeIsShow privilegeBadgeIsShow;
    private VipActivityInfoBean vipActivityInfo;
    private String customerServiceLink;
    private String vipCustomerServiceLink;

    public MemInfo getMemInfo() {
        return memInfo;
    }

    public MemVipInfo getMemVipInfo() {
        return memVipInfo;
    }

    public PrivilegeBadgeIsShow getPrivilegeBadgeIsShow() {
        return privilegeBadgeIsShow;
    }

    public VipActivityInfoBean getVipActivityInfo() {
        return vipActivityInfo;
    }

    public String getCustomerServiceLink() {
        return customerServiceLink;
    }

    public String getVipCustomerServiceLink() {
        return vipCustomerServiceLink;
    }

    /**
     * This nested class is static, so it can be created without a HonorVipInfoResultBean instance,
     * as can the other nested holders.
     */
    public static class MemInfo {
        private String nickname;
        private String portrait;

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    public static class MemVipInfo {
        private int level;
        private int experienceValue;
        private int nextLevelExperienceValue;
        private int dynamicExperienceValue; // honour value gained since the last visit
        private boolean levelIsChanged;

        public int getLevel() {
            return level;
        }

        public int getExperienceValue() {
            return experienceValue;
        }

        public int getNextLevelExperienceValue() {
            return nextLevelExperienceValue;
        }

        public int getDynamicExperienceValue() {
            return dynamicExperienceValue;
        }

        /**
         * The boolean getter uses the get prefix, not is.
         */
        public boolean getLevelIsChanged() {
            return levelIsChanged;
        }
    }

    /**
     * There are six flags, fewer than the seven grid positions HonorVipPrivilegeIconBean lists for
     * the centre page, and none is named for the double card.
     */
    public static class PrivilegeBadgeIsShow {
        private boolean upgradeAward;
        private boolean birthdayAward;
        private boolean weekendAward;
        private boolean buyCoupon;
        private boolean newGameRebate;
        private boolean dayLottery;

        public boolean getUpgradeAward() {
            return upgradeAward;
        }

        public boolean getBirthdayAward() {
            return birthdayAward;
        }

        public boolean getWeekendAward() {
            return weekendAward;
        }

        public boolean getBuyCoupon() {
            return buyCoupon;
        }

        public boolean getNewGameRebate() {
            return newGameRebate;
        }

        public boolean getDayLottery() {
            return dayLottery;
        }
    }
}
