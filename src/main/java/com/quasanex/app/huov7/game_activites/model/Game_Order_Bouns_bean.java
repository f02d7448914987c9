package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * One reward stage of an application's detail (the stage list adapter reads the fields).
 */
public class Game_Order_Bouns_bean {
    private String amount; // the recharge amount of the stage
    /**
     * Unlike Bonus_list_bean, this has no apply_type to set before binding.
     */
    private List<String> prizeContent;

    public String getAmount() {
        return amount;
    }

    public List<String> getPrizeContent() {
        return prizeContent;
    }
}
