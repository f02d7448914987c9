/*
 * Holds a fixed table of task kinds. Each entry has a six-digit code, the code of its group
 * (pcode), a flag and a display text. Seven top-level entries have an empty pcode. Entries with
 * pcode 100000 belong to NEW_TASK, and those with 200000 to DAY_TASK. The static lookups scan
 * values() in declaration order and return the first match or null. The isNew helpers compare a
 * given code with one fixed constant.
 */
package com.quasanex.app.huov7.task.model;

public enum TaskEnum {

    /**
     * Top-level entries use codes that are multiples of 100000 and leave pcode empty.
     */
    NEW_TASK("", "100000", true, "新手任务"),
    DAY_TASK("", "200000", true, "每日任务"),

    TOTAL_CHARGE("", "300000", true, "累计充值"),
    TOTAL_SIGN("", "400000", true, "累计签到"),
    TOTAL_ANSWER("", "500000", true, " 累计回答"),
    TOTAL_COMMENT("", "600000", true, "累计评论"),


    TOTAL_GOOD_COMMENT("", "700000", true, "累计优评"),


    /**
     * Children with pcode 100000 are the only entries whose flag is false. The code 100009 is not
     * used.
     */
    NEW_SET_AVATAR("100000", "100001", false, "设置头像"),
    NEW_SET_NICKNAME("100000", "100002", false, "设置昵称"),
    NEW_BIND_MOBILE("100000", "100003", false, "绑定手机"),
    NEW_CERTIFICATION("100000", "100004", false, "实名认证"),
    NEW_SCAN_REBATE_GUIDE("100000", "100005", false, "浏览返利指南"),
    NEW_SCAN_EARN_GOLD("100000", "100006", false, "浏览赚金币"),
    NEW_SCAN_TRADE_INFORMATION("100000", "100007", false, "浏览交易须知"),
    NEW_FOLLOW_OFFICIAL_ACCOUNT("100000", "100008", false, "关注微信公众号"),
    NEW_BUY_VIP("100000", "100010", false, "成为游戏圈会员"),


    /**
     * These children of 200000 carry true in the isParent slot even though each has a non-empty
     * pcode, so isParent alone does not tell top-level entries from children.
     */
    DAY_CHARGE("200000", "200001", true, "每日充值"),
    DAY_SHARE("200000", "200002", true, "分享好友"),
    DAY_ANSWER("200000", "200003", true, "参与回答"),
    DAY_COMMENT("200000", "200004", true, "参与评论"),
    DAY_LOGIN("200000", "200005", true, "每日登录"),
    DAY_CHARGE_HUNDRED("200000", "200006", true, "每日累充100"),
    DAY_INVITE("200000", "200007", true, "每日邀请好友注册"),
    DAY_SNATCH_TREASURE("200000", "200008", true, "每日夺宝");

    private String pcode;
    private String code;
    /**
     * Read through isParent(); the enum itself never branches on it.
     */
    private boolean isParent;
    private String description;

    TaskEnum(String pcode, String code, boolean isParent, String description) {
        this.pcode = pcode;
        this.code = code;
        this.isParent = isParent;
        this.description = description;
    }

    /**
     * Codes are unique, so at most one entry matches. An unknown or null code returns null, and
     * equals(null) is false, not an exception.
     */
    public static TaskEnum getEnumByCode(String code) {

        for (TaskEnum taskEnum : TaskEnum.values()) {
            if (taskEnum.getCode().equals(code)) {
                return taskEnum;
            }
        }
        return null;
    }

    /**
     * Many entries share a pcode, so this returns only the first one declared. For example,
     * getEnumByPCode("100000") returns NEW_SET_AVATAR and getEnumByPCode("200000") returns
     * DAY_CHARGE. Callers needing all children must filter values() themselves.
     */
    public static TaskEnum getEnumByPCode(String pcode) {
        for (TaskEnum taskEnum : TaskEnum.values()) {
            if (taskEnum.getPcode().equals(pcode)) {
                return taskEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getPcode() {
        return pcode;
    }

    public String getDescription() {
        return description;
    }

    public boolean isParent() {
        return isParent;
    }

    /**
     * Calls equals on the constant's code, so a null argument gives false. The six helpers below
     * work the same way.
     */
    public static boolean isNewBindMobile(String code) {
        return NEW_BIND_MOBILE.getCode().equals(code);
    }

    public static boolean isNewCertification(String code) {
        return NEW_CERTIFICATION.getCode().equals(code);
    }

    public static boolean isNewScanEarnGold(String code) {
        return NEW_SCAN_EARN_GOLD.getCode().equals(code);
    }

    public static boolean isNewScanRebateGuide(String code) {
        return NEW_SCAN_REBATE_GUIDE.getCode().equals(code);
    }

    public static boolean isNewScanTradeInformation(String code) {
        return NEW_SCAN_TRADE_INFORMATION.getCode().equals(code);
    }

    public static boolean isNewSetAvatar(String code) {
        return NEW_SET_AVATAR.getCode().equals(code);
    }

    public static boolean isNewSetNickname(String code) {
        return NEW_SET_NICKNAME.getCode().equals(code);
    }
}
