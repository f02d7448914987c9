/*
 * Holds the games of the recharge-card card; GiftBagWelfareProvider passes getData() to a
 * GiftBagItemAdapter, which lists them side by side.
 */
package com.quasanex.app.huov7.welfarecenter.model;

import java.util.ArrayList;
import java.util.List;

/** The recharge-card (gift bag) card of the welfare centre: its games. */
public class GiftBagWelfareBean {
    /**
     * Has no setter, and the provider hands it to the adapter without a check, null included.
     */
    private ArrayList<WelfareCenterGiftBagItembean> data;

    public ArrayList<WelfareCenterGiftBagItembean> getData() {
        return data;
    }

    /** A game with a recharge card. */
    public static class WelfareCenterGiftBagItembean {
        private String gameName;
        private String content;
        private String cardName;
        private String icon;
        private List<String> gameClassifyList;
        /**
         * A count, not a text; the getter returns 0 when the field was never filled.
         */
        private int playerCount;

        public String getGameName() {
            return gameName;
        }

        public String getContent() {
            return content;
        }

        public String getCardName() {
            return cardName;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getGameClassifyList() {
            return gameClassifyList;
        }

        public int getPlayerCount() {
            return playerCount;
        }
    }
}
