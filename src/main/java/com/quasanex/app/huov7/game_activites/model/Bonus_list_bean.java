package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * One reward stage of an activity's detail (the stage list adapter reads the fields).
 */
public class Bonus_list_bean {
    /**
     * The stage JSON does not carry this; copy the activity type in before binding, or it stays 0.
     */
    private int apply_type; // the activity type, set on the client
    private String amount; // the recharge amount of the stage
    private List<String> prizeContent;

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    public int getApply_type() {
        return apply_type;
    }

    public String getAmount() {
        return amount;
    }

    public List<String> getPrizeContent() {
        return prizeContent;
    }
}
