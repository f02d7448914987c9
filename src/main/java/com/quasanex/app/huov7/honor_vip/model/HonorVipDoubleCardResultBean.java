/*
 * Carries the month card status, the user's level and the cards; DoubleCardBean has setters for
 * openStatus and curLevel to copy these onto each card.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;

/**
 * Answer of gloryVip/redoubleCard.
 */
public class HonorVipDoubleCardResultBean {
    private int monthlyCardStatus;
    private int currentVipLevel;
    private ArrayList<DoubleCardBean> list;

    public int getMonthlyCardStatus() {
        return monthlyCardStatus;
    }

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public ArrayList<DoubleCardBean> getList() {
        return list;
    }
}
