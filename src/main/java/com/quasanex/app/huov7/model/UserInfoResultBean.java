/*
 * Holds the user/detail answer as read-only fields: profile text, the real-name state, a delivery
 * address id, nested VIP and month card info, session and player ids, game result counts, a coupon
 * count, and coin and point values. Every getter returns its field unchanged; numbers default to 0
 * and objects to null when absent.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/** Answer of user/detail: the logged-in user's account, VIP, month card and game statistics. */
public class UserInfoResultBean {
    private String username;
    private String nickname;
    private String portrait;
    private String mobile;
    /** 1 not verified, 2 being verified, 3 verified. */
    private int realNameStatus;
    private String realname;
    private String idcard;
    /** Above 0 when a delivery address exists. */
    private long addressId;
    /**
     * Null when the answer has no VIP info, so check it before reading VIP fields.
     */
    private ExtentionVipInfo vipInfo;
    private ExtentionMonthCardInfo monthlycard;
    private String playerId;
    private String sessionId;
    private int victoryCountInToday;
    private int victoryCount;
    private int victoryRate;
    private int lowScore;
    private int highScore;
    private int leastMember;
    private int couponCount;
    private boolean hasFeedbackNews;
    /** Platform coins, as the server writes them. */
    private String ptbcnt;
    /**
     * Points also arrive as text, like ptbcnt.
     */
    private String myintegral;
    /** New-message state, passed on in a MessageEvent. */
    private int newmsg;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Compare with 3 to know the user is verified; 2 still means waiting, so it must not count as
     * verified.
     */
    public int getRealNameStatus() {
        return realNameStatus;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    /**
     * Test it with > 0; 0, the default when no id came, means no address.
     */
    public long getAddressId() {
        return addressId;
    }

    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }

    public ExtentionMonthCardInfo getMonthlycard() {
        return monthlycard;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getVictoryCountInToday() {
        return victoryCountInToday;
    }

    public int getVictoryCount() {
        return victoryCount;
    }

    public int getVictoryRate() {
        return victoryRate;
    }

    public int getLowScore() {
        return lowScore;
    }

    public int getHighScore() {
        return highScore;
    }

    public int getLeastMember() {
        return leastMember;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public boolean isHasFeedbackNews() {
        return hasFeedbackNews;
    }

    /**
     * Text, so parse it before any arithmetic, and expect null when absent.
     */
    public String getPtbcnt() {
        return ptbcnt;
    }

    public String getMyintegral() {
        return myintegral;
    }

    public int getNewmsg() {
        return newmsg;
    }
}
