package com.quasanex.app.huov7.snatchtreasure.model;

/**
 * The result of a treasure period. For a win: the prize name, type (0 and 2 goods, 1 a card
 * with activationCode), icon and desc; otherwise the winner, and currentPeriodId (0 when no
 * period is running).
 */
public class WinningInfo {
    private String name;
    private int type;
    private String icon;
    /**
     * Meaningful only for type 1, a card.
     */
    private String activationCode;
    private String desc;
    /**
     * The period number shown.
     */
    private long period;
    /**
     * int, though the other ids are long.
     */
    private int currentPeriodId;
    /**
     * Filled for a period the user did not win.
     */
    private WinnerBean winner;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getDesc() {
        return desc;
    }

    public long getPeriod() {
        return period;
    }

    public int getCurrentPeriodId() {
        return currentPeriodId;
    }

    public WinnerBean getWinner() {
        return winner;
    }

    public static class WinnerBean {
        private String avatar;
        private String nickname;
        private String lotteryTicket;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLotteryTicket() {
            return lotteryTicket;
        }
    }
}
